/*
 * Serves the verse rows of a local SQLite database to the screens. Each public method builds the
 * same thirteen-column projection over the texts table, runs one query or update through the
 * shared BibleOpenHelper, and copies each cursor row into a Verse or a formatted string.
 * getRandomVerses first reads a chapter count from a separate chapters table, then picks one
 * chapter to load. Book ids are drawn from 523 to 595, and getTopicTexts filters them into the
 * groups 523–568 and above 568 using values read from Preferences.
 */
package app.bible;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import app.util.Preferences;
import b.u.S;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Reads and updates verse rows in the "texts" table of Bible.db. Every query method opens the
 * database and closes it before returning, except setBookmark, which leaves it open.
 */
public class BibleRepository {
    /**
     * Needed to build the second helper in getRandomVerses and for the Preferences lookups made
     * while getTopicTexts copies rows.
     */
    public Context context;
    /**
     * Shared by all methods here; each one asks it afresh for a database handle through
     * getWritableDatabase.
     */
    public BibleOpenHelper dbHelper;

    /**
     * Only stores the context and builds the helper; SQLiteOpenHelper does not open or create
     * Bible.db until the first getWritableDatabase call.
     */
    public BibleRepository(Context context){
        this.context=context;
        this.dbHelper = new BibleOpenHelper(context);
        DecimalFormat myFormatter = new DecimalFormat("#,###,###");

    }
    /**
     * Returns every verse of one randomly chosen chapter of a randomly chosen book. The book id is
     * drawn from 523 to 595, and that book's chapter count is read from the chapters row with that
     * _id. The chapter is then drawn from 1 to that count. For example, book 540 with num 12 gives
     * a chapter between 1 and 12, say 7, and the texts query then matches chapter_id '540' and
     * chapter_num '7'.
     */
    public List<Verse> getRandomVerses() {
        // The chapters table is read through ChapterDao's nested helper, not through dbHelper,
        // which only the texts query below uses.
        SQLiteOpenHelper chapterHelper = new ChapterDao.BibleOpenHelper(context);
        DecimalFormat myFormatter = new DecimalFormat("#,###,###");
        // Both ends are included, so all 73 values from 523 through 595 can come up.
        String num = String.valueOf(randomInt(523, 595));
        // Fallback chapter count: if the lookup below throws, the chapter draw becomes
        // randomInt(1, 1), which is always 1.
        Integer maxNum=1;
        try {
            SQLiteDatabase db0 = chapterHelper.getWritableDatabase();
            String[] projection0 = {
                    "_id",
                    "title",
                    "num",
                    "short_title",
                    "mode"
            };

            String selection0 = "_id = ?";

            String[] selectionArgs0 = {num};

            Cursor cursor0 = null;

            cursor0 = db0.query(
                    "chapters",   // The table to query
                    projection0,             // The array of columns to return (pass null to get all)
                    selection0,              // The columns for the WHERE clause
                    selectionArgs0,          // The values for the WHERE clause
                    null,           // don't group the rows
                    null,            // don't filter by row groups
                    null, null);

            // Moves to the single row matching the _id. When no row matches, getInt on the cursor
            // throws, the catch below swallows it, and maxNum keeps its default of 1.
            cursor0.moveToNext();
            maxNum=cursor0.getInt(cursor0.getColumnIndex("num"));

            cursor0.close();
            db0.close();
        } catch (Exception ignored) {

        }

        // Kept as strings because the selection compares them with the TEXT columns chapter_id and
        // chapter_num.
        String num1 = String.valueOf(randomInt(1,maxNum));

        String[] selectionArgs2 = { num, num1 };

        SQLiteDatabase db2 = dbHelper.getWritableDatabase();
        String[] projection2 = {
                "_id",
                "chapter_id",
                "position",
                "chapter_num",
                "rank",
                "bookmark",
                "highlight",
                "note",
                "bookmark_date",
                "highlight_date",
                "note_date",
                "head",
                "text"
        };
        String selection2 = "chapter_id = ? and chapter_num = ?";

        Cursor cursor2 = db2.query(
                "texts",   // The table to query
                projection2,             // The array of columns to return (pass null to get all)
                selection2,              // The columns for the WHERE clause
                selectionArgs2,          // The values for the WHERE clause
                null,           // don't group the rows
                null,            // don't filter by row groups
                 null, null);

        StringBuffer displayedString = new StringBuffer();
        List<Verse> list = new ArrayList<Verse>();

        // The Verse constructor takes the text fourth, before chapter_num, which differs from the
        // projection order; keep that order when adding fields.
        while (cursor2.moveToNext()) {
            int theId = cursor2.getInt(cursor2.getColumnIndex("_id"));
            String theChapterId = cursor2.getString(cursor2.getColumnIndex("chapter_id"));
            String theText_position = cursor2.getString(cursor2.getColumnIndex("position"));
            String theText_number = cursor2.getString(cursor2.getColumnIndex("chapter_num"));
            String theText_rank = cursor2.getString(cursor2.getColumnIndex("rank"));
            String theText_bookmark = cursor2.getString(cursor2.getColumnIndex("bookmark"));
            String theText_highlight = cursor2.getString(cursor2.getColumnIndex("highlight"));

            String theText_note = cursor2.getString(cursor2.getColumnIndex("note"));
            String theText_bookmarkdate = cursor2.getString(cursor2.getColumnIndex("bookmark_date"));
            String theText_highlightdate = cursor2.getString(cursor2.getColumnIndex("highlight_date"));
            String theText_notedate = cursor2.getString(cursor2.getColumnIndex("note_date"));
            String theText_head = cursor2.getString(cursor2.getColumnIndex("head"));
            String theText = cursor2.getString(cursor2.getColumnIndex("text"));
            list.add(new Verse("" + theId, theChapterId, theText_position, theText, theText_number, theText_rank, theText_bookmark,theText_highlight,theText_note,theText_bookmarkdate,theText_highlightdate,theText_notedate,theText_head));
        }

        cursor2.close();
        db2.close();
        return list;
    }
    /**
     * Runs the caller's WHERE clause, arguments and ORDER BY on texts, then filters rows in Java
     * by the BibleTopicPosition preference. When that position is 0, rows are kept by group:
     * chapter_id 523 to 568 if OldCheck is set, and above 568 if NewCheck is set; both flags
     * default to true. Any other position p keeps only rows whose chapter_id equals 522 + p, so p
     * = 3 keeps chapter_id 525.
     */
    public List<Verse> getTopicTexts(String one, String[] two, String three) {
        List<Verse> list = new ArrayList<Verse>();
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // How you want the results sorted in the resulting Cursor
        String sortOrder = three;
        String[] projection = {
                "_id",
                "chapter_id",
                "position",
                "chapter_num",
                "rank",
                "bookmark",
                "highlight",
                "note",
                "bookmark_date",
                "highlight_date",
                "note_date",
                "head",
                "text"
        };

        Cursor cursor = db.query(
                "texts",   // The table to query
                projection,             // The array of columns to return (pass null to get all)
                one,              // The columns for the WHERE clause
                two,          // The values for the WHERE clause
                null,           // don't group the rows
                null,            // don't filter by row groups
                sortOrder,
                null
        );
        StringBuffer displayedString = new StringBuffer();

        while (cursor.moveToNext()) {

            int theId = cursor.getInt(cursor.getColumnIndex("_id"));
            // Read as an int here, unlike the other queries, so that the numeric range checks
            // below can be applied; it is turned back into a string for Verse.
            Integer theChapterId = cursor.getInt(cursor.getColumnIndex("chapter_id"));
            String theText_position = cursor.getString(cursor.getColumnIndex("position"));
            String theText_number = cursor.getString(cursor.getColumnIndex("chapter_num"));
            String theText_rank = cursor.getString(cursor.getColumnIndex("rank"));
            String theText_bookmark = cursor.getString(cursor.getColumnIndex("bookmark"));
            String theText_highlight = cursor.getString(cursor.getColumnIndex("highlight"));
            String theText_note = cursor.getString(cursor.getColumnIndex("note"));
            String theText_bookmarkdate = cursor.getString(cursor.getColumnIndex("bookmark_date"));
            String theText_highlightdate = cursor.getString(cursor.getColumnIndex("highlight_date"));
            String theText_notedate = cursor.getString(cursor.getColumnIndex("note_date"));
            String theText_head = cursor.getString(cursor.getColumnIndex("head"));
            String theText = cursor.getString(cursor.getColumnIndex("text"));
            // The preferences are read again for every row; this branch is taken only when
            // BibleTopicPosition is 0.
            if((523+ Preferences.instance.getInt2(context, "BibleTopicPosition", 0))==523) {
                if(Preferences.instance.getBoolean2(context, "OldCheck", true)) {
                    // The bound 568 is inclusive and the NewCheck test starts above it, so each
                    // row falls in at most one group and is never added twice; ids below 523 are
                    // dropped.
                    if (theChapterId >= 523 && theChapterId <= 568) {
                        list.add(new Verse("" + theId, "" + theChapterId, theText_position, theText, theText_number, theText_rank, theText_bookmark, theText_highlight, theText_note, theText_bookmarkdate, theText_highlightdate, theText_notedate, theText_head));
                    }
                }
                if(Preferences.instance.getBoolean2(context, "NewCheck", true)) {
                    if (theChapterId > 568) {
                        list.add(new Verse("" + theId, "" + theChapterId, theText_position, theText, theText_number, theText_rank, theText_bookmark, theText_highlight, theText_note, theText_bookmarkdate, theText_highlightdate, theText_notedate, theText_head));
                    }
                }
            }else{
                // The offset is 522, so position 1 maps to chapter_id 523, the first id of the
                // range.
                if ((522+ Preferences.instance.getInt2(context, "BibleTopicPosition", 0))==theChapterId){
                    list.add(new Verse("" + theId, "" + theChapterId, theText_position, theText, theText_number, theText_rank, theText_bookmark, theText_highlight, theText_note, theText_bookmarkdate, theText_highlightdate, theText_notedate, theText_head));
                }
            }
        }
        cursor.close();
        db.close();
        return list;
    }
    /**
     * Returns a uniform value from min to max, both included, by adding min to nextInt(max - min +
     * 1); for example, (523, 595) calls nextInt(73). nextInt throws IllegalArgumentException when
     * max is below min, because the bound is then zero or negative. A new Random is created on
     * every call.
     */
    public final int randomInt(int min, int max) {
        Random rand = new Random();
        int randomNum = rand.nextInt((max - min) + 1) + min;
        return randomNum;
    }
    /**
     * Orders the rows of one chapter_id and chapter_num by position descending and returns the
     * first row's position as an Integer. The chapter must have at least one row, or reading the
     * cursor throws.
     */
    public Integer getMaxPosition(String id, String num) {
        String[] selectionArgs = { id, num };
        List<Verse> list = new ArrayList<Verse>();
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String[] projection = {
                "_id",
                "chapter_id",
                "position",
                "chapter_num",
                "rank",
                "bookmark",
                "highlight",
                "note",
                "bookmark_date",
                "highlight_date",
                "note_date",
                "head",
                "text"
        };
        String selection = "chapter_id = ? and chapter_num = ?";
        String sortOrder = "position DESC";
        Cursor cursor = db.query(
                "texts",   // The table to query
                projection,             // The array of columns to return (pass null to get all)
                selection,              // The columns for the WHERE clause
                selectionArgs,          // The values for the WHERE clause
                null,           // don't group the rows
                null,            // don't filter by row groups
                sortOrder,
                null
        );
        StringBuffer displayedString = new StringBuffer();

        // The first row holds the highest position
        cursor.moveToNext();
        Integer theText_position = cursor.getInt(cursor.getColumnIndex("position"));
        cursor.close();
        db.close();
        return theText_position;
    }

    /**
     * General query over texts. one is the WHERE clause with ? placeholders, two fills those
     * placeholders in order, and three is the ORDER BY clause, or null to leave row order to
     * SQLite. Unlike getTopicTexts, rows are not filtered afterward and chapter_id stays the
     * stored string. For example, "bookmark = ? " with {"2"} returns the rows whose bookmark is
     * '2'.
     */
    public List<Verse> queryTexts(String one, String[] two, String three) {
        List<Verse> list = new ArrayList<Verse>();
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // How you want the results sorted in the resulting Cursor
        String sortOrder = three;
        String[] projection = {
                "_id",
                "chapter_id",
                "position",
                "chapter_num",
                "rank",
                "bookmark",
                "highlight",
                "note",
                "bookmark_date",
                "highlight_date",
                "note_date",
                "head",
                "text"
        };

        Cursor cursor = db.query(
                "texts",   // The table to query
                projection,             // The array of columns to return (pass null to get all)
                one,              // The columns for the WHERE clause
                two,          // The values for the WHERE clause
                null,           // don't group the rows
                null,            // don't filter by row groups
                sortOrder,
                null
        );
        StringBuffer displayedString = new StringBuffer();

        while (cursor.moveToNext()) {

            int theId = cursor.getInt(cursor.getColumnIndex("_id"));
            String theChapterId = cursor.getString(cursor.getColumnIndex("chapter_id"));
            String theText_position = cursor.getString(cursor.getColumnIndex("position"));
            String theText_number = cursor.getString(cursor.getColumnIndex("chapter_num"));
            String theText_rank = cursor.getString(cursor.getColumnIndex("rank"));
            String theText_bookmark = cursor.getString(cursor.getColumnIndex("bookmark"));
            String theText_highlight = cursor.getString(cursor.getColumnIndex("highlight"));
            String theText_note = cursor.getString(cursor.getColumnIndex("note"));
            String theText_bookmarkdate = cursor.getString(cursor.getColumnIndex("bookmark_date"));
            String theText_highlightdate = cursor.getString(cursor.getColumnIndex("highlight_date"));
            String theText_notedate = cursor.getString(cursor.getColumnIndex("note_date"));
            String theText_head = cursor.getString(cursor.getColumnIndex("head"));
            String theText = cursor.getString(cursor.getColumnIndex("text"));
            list.add(new Verse("" + theId, theChapterId, theText_position, theText, theText_number, theText_rank, theText_bookmark,theText_highlight,theText_note,theText_bookmarkdate,theText_highlightdate,theText_notedate,theText_head));
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * Writes type into the bookmark column of every row matching the chapter_id, chapter_num and
     * position triple. The TEXT column stores the Integer as text, so 2 is later matched by the
     * argument '2'. If no row matches, nothing changes, and the returned row count is discarded.
     */
    public void setBookmark(String id,String num,  String pos, Integer type) {

        String selection = "chapter_id = ? and chapter_num = ? and position = ?";
        String[] selectionArgs = { id,num, pos };

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("bookmark", type);
        db.update(
                "texts",
                values,
                selection,
                selectionArgs);
    }
    /**
     * Picks a book id from 523 to 595 and loads all its rows. Each row is formatted as the result
     * of S.e on chapter_id, the chapter number, "vs", the position, a newline and the verse text,
     * and one of these lines is returned at random. The index is drawn from 0 to k-1, where k
     * counts the rows read.
     */
    public String getRandomVerseText() {

        String num = String.valueOf(randomInt(523, 595));

        String[] selectionArgs = { num };

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String[] projection = {
                "_id",
                "chapter_id",
                "position",
                "chapter_num",
                "rank",
                "bookmark",
                "highlight",
                "note",
                "bookmark_date",
                "highlight_date",
                "note_date",
                "head",
                "text"
        };
        // Only chapter_id is filtered, so the pool covers every chapter of the chosen book, not a
        // single chapter.
        String selection = "chapter_id = ? ";


        Cursor cursor = db.query(
                "texts",   // The table to query
                projection,             // The array of columns to return (pass null to get all)
                selection,              // The columns for the WHERE clause
                selectionArgs,          // The values for the WHERE clause
                null,           // don't group the rows
                null,            // don't filter by row groups
                null,
                null
        );

        StringBuffer displayedString = new StringBuffer();
        List<String> texts1 = new ArrayList<String>();

        Integer k = 0;
        while (cursor.moveToNext()) {
            Integer theId = cursor.getInt(cursor.getColumnIndex("_id"));
            String theChapterId = cursor.getString(cursor.getColumnIndex("chapter_id"));
            String theText_position = cursor.getString(cursor.getColumnIndex("position"));
            String theText_num = cursor.getString(cursor.getColumnIndex("chapter_num"));
            String theText = cursor.getString(cursor.getColumnIndex("text"));
            texts1.add(""+S.e(theChapterId)+" "+theText_num+" vs "+theText_position+"\n"+theText);
            k++;
        }
        cursor.close();
        db.close();

        return texts1.get(randomInt(0,k-1));
    }

    /**
     * Opens Bible.db at version 1. Every column except the integer primary key is TEXT, so chapter
     * ids, positions and bookmark values are compared as strings in the queries above.
     */
    static class BibleOpenHelper extends SQLiteOpenHelper {

        public BibleOpenHelper(Context context) {
            super(context, "Bible.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {
            try {
                // Runs only when Bible.db does not yet exist; any exception is written to the
                // debug log and otherwise ignored.
                sqLiteDatabase.execSQL("CREATE TABLE texts (_id INTEGER PRIMARY KEY, chapter_id TEXT ,position TEXT ,chapter_num TEXT ,rank TEXT ,bookmark TEXT ,highlight TEXT ,note TEXT ,bookmark_date TEXT ,highlight_date TEXT ,note_date TEXT ,head TEXT ,text TEXT )");
            }catch (Exception e){
                Log.d("",""+"onUpgrade: "+e.toString());
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

        }
    }
}
