package app.bible;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens Bible.db, copying it from the app assets on first use.
 */
public class BibleDatabaseHelper extends SQLiteOpenHelper {

    public static String TAG = "c.f.a.v";
    public static String DB_NAME = "Bible.db";
    public SQLiteDatabase database = null;
    public final Context context;
    public String databasePath;

    public BibleDatabaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
        this.context = context;
        this.databasePath = context.getDatabasePath(DB_NAME).getParent() + "/";
        Log.v("log_tag", "DBPath: " + this.databasePath);
    }

    /**
     * Checks whether the database file exists and copies it from the assets if it doesn't.
     */
    public void checkDatabase() throws IOException {
        // Only the file's existence is checked, so an old or partly copied file is never replaced.
        File f = new File(databasePath + DB_NAME);
        if (f.exists()) {

            Log.v("log_tag", "database does exist");
        } else {
            Log.v("log_tag", "database does not exist");
            // Opening the database first creates the databases directory and an empty file, which
            // the asset copy then overwrites once the helper's handle on it is closed.
            this.getReadableDatabase();
            this.close();
            try {
                this.copyDatabase();
            } catch (IOException e) {
                // A failed copy is thrown as an Error, which stops the app instead of letting it
                // carry on without data.
                throw new Error("Error copying database");
            }
        }
    }

    /**
     * Copies your database from your local assets-folder to the just created empty database in the
     * system folder, from where it can be accessed and handled.
     * This is done by transferring bytestream.
     */
    public final void copyDatabase() throws IOException {
        // Path to the just created empty db
        String outFileName = databasePath + DB_NAME;

        //Open your local db as the input stream and the empty db as the output stream; both are
        //closed however the copy ends
        try (InputStream myInput = context.getAssets().open(DB_NAME);
             OutputStream myOutput = new FileOutputStream(outFileName)) {
            //transfer bytes from the inputfile to the outputfile
            byte[] buffer = new byte[1024];
            // Copies in 1 KB chunks until read returns no more bytes.
            int length;
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
        }
    }

    /**
     * Closes the separately held database as well as the helper's own handle.
     */
    @Override
    public synchronized void close() {
        if (database != null)
            database.close();
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    /**
     * Only logs; the version never changes, so this is not expected to run.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        Log.v(TAG, "Upgrading database, this will drop database and recreate.");
    }

}
