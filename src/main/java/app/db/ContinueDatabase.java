/*
 * Keeps one SQLite table of videos with a saved playback position, one row per uniq_id, so they
 * can be listed and resumed. The caller constructs the helper, calls openDatabases once, then
 * inserts, updates, lists or deletes rows, and calls close at the end. Every column except id is
 * stored as text.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.util.Logger;

public class ContinueDatabase extends SQLiteOpenHelper {

    /**
     * Both handles stay null until openDatabases runs, so every other method needs that call first
     * or it throws a NullPointerException.
     */
    private SQLiteDatabase readableDb;
    private SQLiteDatabase writableDb;

    public ContinueDatabase(Context context) {
        super(context, "ContinueDB", null, 2);
    }

    /**
     * Overwrites current_duration of the row with this id; an id with no row changes nothing and
     * raises no error. A null id binds as the text "null" because String.valueOf turns null into
     * that string.
     */
    public void updateDuration(String uniqId, String duration){
        Logger.log("===>>>" , uniqId + " " + duration);
        String query = "UPDATE ContinueTable SET current_duration = ? WHERE uniq_id = ?";
        writableDb.execSQL(query, new Object[]{String.valueOf(duration), String.valueOf(uniqId)});
    }

    /**
     * Inserts only when no row has this id yet; an existing row keeps all its old values, its
     * saved position included, so changing a position goes through updateDuration instead.
     */
    public void insertEntry(String uniqId, String name, String thumb, String url, String likes, String duration, String currentDuration){
        String query = "SELECT uniq_id FROM ContinueTable WHERE uniq_id=?";
        Cursor cursor = writableDb.rawQuery(query, new String[]{String.valueOf(uniqId)}) ;
        boolean exists = cursor.moveToFirst();
        cursor.close();
        if (exists)
            return;

        ContentValues contentValues = new ContentValues();
        contentValues.put("uniq_id", uniqId);
        contentValues.put("video_name", name);
        contentValues.put("video_thumb", thumb);
        contentValues.put("video_url", url);
        contentValues.put("likes", likes);
        contentValues.put("duration", duration);
        contentValues.put("current_duration", currentDuration);

        writableDb.insert("ContinueTable", null, contentValues);
    }

    public void deleteEntry(String uniqId){
        try {
            String query = "DELETE FROM ContinueTable WHERE uniq_id = ?;";
            writableDb.execSQL(query, new Object[]{String.valueOf(uniqId)});
        }catch (Exception e){e.printStackTrace();}
    }

    @Override
    public void close() {
        writableDb.close();
        readableDb.close();
    }

    /**
     * Returns a cursor over every row that the caller must close, or null if the query throws.
     */
    public Cursor getAllEntries(){
        try {
            String query = "SELECT * FROM ContinueTable ";
            return writableDb.rawQuery(query, null);
        }catch (Exception e){
            return null;
        }
    }

    public void openDatabases(){
        writableDb = this.getWritableDatabase();
        readableDb = this.getReadableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created; onUpgrade is empty, so a file made by
        // an older version keeps its tables unchanged.
        String query = "CREATE TABLE  IF NOT EXISTS ContinueTable ( id INTEGER PRIMARY KEY AUTOINCREMENT"+
                ", uniq_id TEXT"+
                ", video_name TEXT"+
                ", video_url TEXT"+
                ", video_thumb TEXT"+
                ", likes TEXT"+
                ", duration TEXT"+
                ", current_duration TEXT"+
                ", UNIQUE(uniq_id)" +
                ")";
        db.execSQL(query);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
