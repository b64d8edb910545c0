/*
 * Opens a prebuilt SQLite file shipped in the app's assets and reads categories and their tags
 * from it. openDatabase copies the asset into the app's databases folder on first use and opens
 * it. getCategories and getTags read through the helper's own getReadableDatabase on the same file
 * name, so the copy has to exist before either query runs. onCreate and onUpgrade do nothing
 * because the schema comes from the copied file.
 */
package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import app.model.CategoryEntry;
import app.model.TaggedEntry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Static, so every instance shares the context of the most recently constructed helper.
     */
    public static Context appContext;

    public DatabaseHelper(Context context) {
        super(context, "myodb.sqlite", null, 1);
        appContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void copyDatabaseFromAssets() throws IOException {
        InputStream myInput = appContext.getAssets().open("myodb.sqlite");
        String outputFile = appContext.getApplicationInfo().dataDir + "/databases/myodb.sqlite";
        File f = new File(appContext.getApplicationInfo().dataDir + "/databases/");
        // mkdir creates only the last folder, so the app's data directory must already exist.
        if (!f.exists())
            f.mkdir();
        FileOutputStream myOutput = new FileOutputStream(outputFile);
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream, which ends the loop; each pass writes only the bytes
        // actually read.
        while ((length = myInput.read(buffer)) > 0)
            myOutput.write(buffer, 0, length);
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    public SQLiteDatabase openDatabase() throws SQLException {


        File dbfile = appContext.getDatabasePath("myodb.sqlite");

        // The copy runs only when no file is present, so an existing database file is never
        // replaced by the asset.
        if (!dbfile.exists())
            try {
                copyDatabaseFromAssets();
                Log.e("TAG", "Copying success from Assets folder");

            } catch (IOException e) {
                // The IOException is wrapped in an unchecked exception, so callers need not
                // declare it.
                throw new RuntimeException("Error creating source database", e);
            }


        return SQLiteDatabase.openDatabase(dbfile.getPath(), null, SQLiteDatabase.NO_LOCALIZED_COLLATORS | SQLiteDatabase.CREATE_IF_NECESSARY);
    }

    public List<CategoryEntry> getCategories() {
        List<CategoryEntry> items = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM categorie";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Columns are read by index from SELECT *, so the table must hold an integer id
                // first and the name second.
                items.add(new CategoryEntry(cursor.getInt(0), cursor.getString(1)));
            }
            cursor.close();
            // The database is closed after each query, so the next call opens it again.
            db.close();
        }
        return items;
    }

    public List<TaggedEntry> getTags(int catId) {
        List<TaggedEntry> items = new ArrayList<TaggedEntry>();
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM tags where id_cat=" + catId;
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Columns 0 to 2 go to the constructor in table order.
                items.add(new TaggedEntry(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
            }
            cursor.close();
            db.close();
        }
        return items;
    }

}
