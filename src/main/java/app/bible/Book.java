package app.bible;

/**
 * One row of the "chapters" table: a book of the Bible with its chapter count and testament.
 */
public class Book {
    /**
     * All four hold the table's values as strings, so chapterCount must be parsed before any
     * arithmetic.
     */
    public final String book, title, chapterCount, section;

    public Book(String book, String title, String chapterCount, String section, String shortTitle) {
        this.book = book;
        this.title = title;
        this.chapterCount = chapterCount;
        this.section = section;
    }
}
