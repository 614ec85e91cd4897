/*
 * Holds one author record (an id, a name, a summary and an image value) and hands each back
 * through a getter.
 */
package hus.yaghi.quotes.data;

public class Author {
    String id , Name , summary , image ;

    public Author(String id, String name, String summary, String image) {
        this.id = id;
        Name = name;
        this.summary = summary;
        this.image = image;
    }

    /**
     * This constructor leaves image null, so getImage returns null for authors built with it.
     */
    public Author(String id, String name, String summary) {
        this.id = id;
        Name = name;
        this.summary = summary;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return Name;
    }

    public String getSummary() {
        return summary;
    }

    public String getImage() {
        return image;
    }
}
