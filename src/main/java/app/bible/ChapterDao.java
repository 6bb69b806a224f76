/*
 * Reads the "chapters" table of Bible.db through its own nested open helper. One query finds a
 * single row by _id and returns its num column, falling back to 1. The other runs a
 * caller-supplied filter and order and maps every row into a Book. Each query gets its own
 * database handle and closes the cursor and database before returning, so callers never hold a
 * handle between calls.
 */
package app.bible;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ChapterDao {

    public BibleOpenHelper helper;
    public ChapterDao(Context context) {
        helper = new BibleOpenHelper(context);
       DecimalFormat myFormatter = new DecimalFormat("#,###,###");

    }

    /**
     * Returns the num of the row whose _id equals chapterId. It returns 1 when no row matches or
     * when any exception is thrown, because the catch swallows it.
     */
    public Integer getChapterNumber(String chapterId){
        Integer chapterNumber = 1;
        try {
            String[] args = {chapterId};

            SQLiteDatabase db = helper.getWritableDatabase();
            Cursor cursor = db.query("chapters", new String[]{"_id", "title", "num", "short_title", "mode"}, "_id = ?", args, null, null, null, null);

            // If no row matches, the default stays.
            if (cursor.moveToNext())
                chapterNumber = cursor.getInt(cursor.getColumnIndex("num"));
            cursor.close();
            db.close();

        }catch (Exception e){

        }
        return chapterNumber;
    }

    /**
     * selection and args follow SQLiteDatabase.query: a null selection returns every row, and each
     * ? in selection is bound in turn from args.
     */
    public List<Book> listChapters(String selection, String[] args, String orderBy) {
        List<Book> chapters = new ArrayList<>();
        SQLiteDatabase db = helper.getWritableDatabase();
        Cursor cursor = db.query("chapters", new String[]{"_id", "title", "num", "short_title", "mode"}, selection, args, null, null, orderBy, null);

        StringBuffer buffer = new StringBuffer();
        while (cursor.moveToNext()) {

            int id = cursor.getInt(cursor.getColumnIndex("_id"));
            String chapterTitle = cursor.getString(cursor.getColumnIndex("title"));
            String chapterNumber = cursor.getString(cursor.getColumnIndex("num"));
            String chapterShortTitle = cursor.getString(cursor.getColumnIndex("short_title"));
            String mode = cursor.getString(cursor.getColumnIndex("mode"));
            // Arguments go in as id, title, num, mode, short_title, so mode comes before
            // short_title here, and the integer _id becomes a string by concatenation.
            Book chapter = new Book(id+"", chapterTitle, chapterNumber, mode, chapterShortTitle);

            chapters.add(chapter);
        }
        cursor.close();
        db.close();
        return chapters;
    }

    static class BibleOpenHelper extends SQLiteOpenHelper {

        public BibleOpenHelper(Context context) {
            super(context, "Bible.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {
            try {
                // onCreate runs only for a database the helper sees as new, so this gives an empty
                // chapters table rather than overwriting existing rows.
                String createTable = "CREATE TABLE chapters (_id INTEGER PRIMARY KEY, title TEXT ,num INTEGER ,short_title TEXT ,mode TEXT )";
                sqLiteDatabase.execSQL(createTable);
            } catch (Exception ex) {
                Log.d("", "onUpgrade: " + ex.toString());

            }

        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
            return;
        }
    }
}
