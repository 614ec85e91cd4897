/*
 * Holds one quote row (its id, text, author id and an int favorite value), set once by the
 * constructor and read back through getters.
 */
package hus.yaghi.quotes.data;

public class Quote {
    public String id , Quote ;
    int fav ;
    String authorId ;

    public Quote(String id, String quote, String authorId, int fav) {
        this.id = id;
        Quote = quote;
        this.authorId = authorId;
        this.fav = fav;
    }

    public String getId() {
        return id;
    }

    public String getQuote() {
        return Quote;
    }

    public String getAuthorId() {
        return authorId;
    }

    public int getFav() {
        return fav;
    }
}
