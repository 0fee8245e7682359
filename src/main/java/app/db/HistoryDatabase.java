/*
 * Records watched videos in a SQLite history table, keeping one row per uniq_id with its category,
 * name, thumbnail, link, views, likes and duration, all as text. A caller must call openDatabases
 * before insertEntry or getAllEntries, because both use the handle it sets, and close afterwards.
 * The first insert of an id wins and later inserts of that id are ignored.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.util.Logger;

public class HistoryDatabase extends SQLiteOpenHelper {

    private SQLiteDatabase readableDb;
    private SQLiteDatabase writableDb;

    public HistoryDatabase(Context context) {
        super(context, "HistoryDB", null, 2);
    }

    /**
     * Looks the id up first and returns after logging when a row exists, so repeat views neither
     * add a row nor refresh the stored fields. The UNIQUE(uniq_id) constraint in onCreate would
     * also refuse a second row.
     */
    public void insertEntry(String uniqId, String catName, String name, String thumb, String url, String views, String likes, String duration){
        String query = "SELECT uniq_id FROM HistoryTable WHERE uniq_id=?";
        Cursor cursor = writableDb.rawQuery(query, new String[]{String.valueOf(uniqId)}) ;
        boolean exists = cursor.moveToFirst();
        cursor.close();
        if (exists){
            Logger.log("HistoryRecord","Exists!");
            return;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("uniq_id", uniqId);
        contentValues.put("cat_name", catName);
        contentValues.put("video_name", name);
        contentValues.put("video_thumb", thumb);
        contentValues.put("video_url", url);
        contentValues.put("views", views);
        contentValues.put("likes", likes);
        contentValues.put("duration", duration);

        writableDb.insert("HistoryTable", null, contentValues);
    }


    @Override
    public void close() {
        writableDb.close();
        readableDb.close();
    }

    /**
     * Lists the rows in the order SQLite returns them, with no ORDER BY. The caller owns and must
     * close the cursor; on a query error the result is null.
     */
    public Cursor getAllEntries(){
        try {
            String query = "SELECT * FROM HistoryTable ";
            return writableDb.rawQuery(query, null);
        }catch (Exception e){
            return null;
        }
    }

    /**
     * Must run before any query method, since the method bodies use these fields without null
     * checks.
     */
    public void openDatabases(){
        writableDb = this.getWritableDatabase();
        readableDb = this.getReadableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String query = "CREATE TABLE  IF NOT EXISTS HistoryTable ( id INTEGER PRIMARY KEY AUTOINCREMENT"+
                ", uniq_id TEXT"+
                ", cat_name TEXT"+
                ", video_name TEXT"+
                ", video_thumb TEXT"+
                ", video_url TEXT"+
                ", views TEXT"+
                ", likes TEXT"+
                ", duration TEXT"+
                ", UNIQUE(uniq_id)" +
                ")";
        db.execSQL(query);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
