/*
 * Marks videos as favorites by keeping rows of uniq_id and a fav flag in one SQLite table.
 * openDatabases must run before setFavorite, deleteFavorite or isFavorite.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LikeDatabase extends SQLiteOpenHelper {

    private SQLiteDatabase readableDb;
    private SQLiteDatabase writableDb;

    public LikeDatabase(Context context) {
        super(context, "LikeDB", null, 2);
    }

    /**
     * Adds a new row on every call, as the table has no unique constraint; calling it twice for
     * one id gives two rows, and deleteFavorite removes both.
     */
    public void setFavorite(String uniqId, Boolean isFav){

        ContentValues cv = new ContentValues();
        cv.put("uniq_id", uniqId);
        cv.put("fav", isFav);

        writableDb.insert("TableData",null, cv);
    }

    public void deleteFavorite(String uniqId){
        try {
            String query = "DELETE FROM TableData WHERE uniq_id = ?;";
            writableDb.execSQL(query, new Object[]{String.valueOf(uniqId)});
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * EXISTS always yields one row holding 0 or 1, so moveToFirst always succeeds. The answer
     * depends only on whether a row exists for the id; the stored fav value is not read.
     */
    public boolean isFavorite(String uniqId) {
        String query = "SELECT EXISTS (SELECT * FROM TableData WHERE uniq_id=? LIMIT 1)";
        Cursor cursor = readableDb.rawQuery(query, new String[]{String.valueOf(uniqId)});
        cursor.moveToFirst();
        int i = cursor.getInt(0);
        cursor.close();
        return i == 1;
    }

    @Override
    public void close() {
        writableDb.close();
        readableDb.close();
    }

    public void openDatabases(){
        writableDb = this.getWritableDatabase();
        readableDb = this.getReadableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String query = "CREATE TABLE  IF NOT EXISTS TableData ( id INTEGER PRIMARY KEY AUTOINCREMENT"+
                ", uniq_id TEXT"+", fav BOOLEAN )";
        db.execSQL(query);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
