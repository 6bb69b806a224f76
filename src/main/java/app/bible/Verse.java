package app.bible;

/**
 * One row of the "texts" table; the highlight column is the verse's favourite flag, and the
 * bookmark column (0 to 3) is its colour mark.
 */
public class Verse {
    public final String book, verse, text, chapter, favorite;
    /**
     * Holds "0" to "3", where "0" is unmarked. MarksTest clears a mark by choosing colour 0.
     */
    public final String bookmark;

    public Verse(String id, String book, String verse, String text, String chapter, String rank, String bookmark,
                 String favorite, String note, String bookmarkDate, String favoriteDate, String noteDate, String head) {
        this.book = book;
        this.verse = verse;
        this.text = text;
        this.chapter = chapter;
        this.bookmark = bookmark;
        this.favorite = favorite;
    }

    /**
     * Returns the colour mark from the bookmark column, not the favourite flag.
     */
    public String getHighlight() {
        return bookmark;
    }
}
