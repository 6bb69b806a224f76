package b.u;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.ads.MobileAds;

/**
 * Shared helpers: book names, sizes, the keyboard, ads, and reading the fields of a message
 * parcel. A field header is one int: the low 16 bits are the field id, the high 16 bits its byte
 * length, or 0xFFFF with the length in the next int.
 */
public class S {

    /**
     * 73 names: 46 Old Testament books, Genesis to Malachi, then 27 New Testament books. HomeTest
     * expects 46 rows on the Old Testament list.
     */
    public static final String[] BOOKS = {
            "Genesis", "Exodus", "Leviticus", "Numbers", "Deuteronomy", "Joshua", "Judges", "Ruth",
            "1 Samuel", "2 Samuel", "1 Kings", "2 Kings", "1 Chronicles", "2 Chronicles", "Ezra",
            "Nehemiah", "Tobit", "Judith", "Esther", "1 Maccabees", "2 Maccabees", "Job", "Psalms",
            "Proverbs", "Ecclesiastes", "Song of Songs", "Wisdom", "Sirach", "Isaiah", "Jeremiah",
            "Lamentations", "Baruch", "Ezekiel", "Daniel", "Hosea", "Joel", "Amos", "Obadiah", "Jonah",
            "Micah", "Nahum", "Habakkuk", "Zephaniah", "Haggai", "Zechariah", "Malachi",
            "Matthew", "Mark", "Luke", "John", "Acts", "Romans", "1 Corinthians", "2 Corinthians",
            "Galatians", "Ephesians", "Philippians", "Colossians", "1 Thessalonians", "2 Thessalonians",
            "1 Timothy", "2 Timothy", "Titus", "Philemon", "Hebrews", "James", "1 Peter", "2 Peter",
            "1 John", "2 John", "3 John", "Jude", "Revelation"};

    /** The name of the book whose chapters _id is given, 523 being Genesis. */
    public static String e(String id) {
        // Valid ids run from 523 to 595; for example "569" gives BOOKS[46], Matthew. Any other
        // input throws NumberFormatException or ArrayIndexOutOfBoundsException.
        return BOOKS[Integer.parseInt(id) - 523];
    }

    public static int a(int dp, Context context) {
        // The result is rounded, not truncated. For example, 16 dp at density 2.75 gives 44 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static void b(View view) {
        // A null view is ignored instead of throwing.
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void a(Context context, String appId) {
        MobileAds.initialize(context, appId);
    }

    private static int size(Parcel parcel, int header) {
        // Reads one more int when the high half is all ones, so call it right after reading the
        // header. Example: 0x00280002 is field 2 with 40 bytes; >>> keeps the length unsigned.
        return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
    }

    /** Reads the object header and returns the position where the object ends. */
    public static int b(Parcel parcel) {
        // Example: writeToParcel at position 0 leaves a 0xFFFF header and a length of 48, so start
        // is 8 and end is 56.
        int size = size(parcel, parcel.readInt());
        int start = parcel.dataPosition();
        int end = start + size;
        // A negative length, or one that reaches past the parcel's data, fails here before any
        // field is read.
        if (size < 0 || end > parcel.dataSize()) {
            throw new IllegalStateException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    /** Skips the field whose header was just read. */
    public static void o(Parcel parcel, int header) {
        int size = size(parcel, header);
        // Jumps forward by the length alone; the field's contents are never parsed.
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static Bundle a(Parcel parcel, int header) {
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        // A zero-length field reads as null and leaves the position unchanged.
        if (size == 0) {
            return null;
        }
        Bundle bundle = parcel.readBundle();
        // Moves to the field's declared end whatever readBundle consumed, so the next header is
        // read from the right place.
        parcel.setDataPosition(start + size);
        return bundle;
    }

    public static void f(Parcel parcel, int end) {
        // Call this after the last field. Any position other than end, whether short of it or past
        // it, throws.
        if (parcel.dataPosition() != end) {
            throw new IllegalStateException("Overread allowed size end=" + end);
        }
    }
}
