/*
 * Holds one quote category: a display name, a color string and a shorter word used when searching
 * quote text.
 */
package hus.yaghi.quotes.data;

public class Category {

    public String Name , Color ,word ;

    public String getWord() {
        return word;
    }

    public String getName() {
        return Name;
    }

    public String getColor() {
        return Color;
    }

    public Category(String name, String color, String word) {
        Name = name;
        Color = color;
        this.word = word;

    }
}
