/*
 * Reads every row of HistoryDatabase synchronously in onCreate and turns each into a
 * CategoryDataModel. It closes the cursor and the database, then hands the finished list to
 * HistoryAdapter in a single-column list.
 */
package com.example.urmie.funnyvideos.Activity;

import android.database.Cursor;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.urmie.funnyvideos.Model.CategoryDataModel;
import com.mitron.funnyvideo.download.R;

import java.util.ArrayList;

import app.db.HistoryDatabase;
import app.ui.HistoryAdapter;

/** The watched videos of HistoryDatabase. */
public class HistoryActivity extends BaseActivity {
    public static int avFifthChar;
    public static int ajThirdChar;
    public static int asFourthChar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        initBaseViews();
        HistoryDatabase historyDatabase = new HistoryDatabase(this);
        historyDatabase.openDatabases();
        ArrayList<CategoryDataModel> rows = new ArrayList<>();
        Cursor cursor = historyDatabase.getAllEntries();
        // A null cursor gives an empty list; moveToNext starts before the first row, so no
        // moveToFirst is needed.
        while (cursor != null && cursor.moveToNext()) {
            rows.add(new CategoryDataModel(column(cursor, "uniq_id"), column(cursor, "cat_name"), column(cursor, "video_name"),
                    column(cursor, "video_thumb"), column(cursor, "video_url"), column(cursor, "views"),
                    column(cursor, "likes"), column(cursor, "duration")));
        }
        // The rows are plain objects by now, so the store can close before the screen shows.
        if (cursor != null) cursor.close();
        historyDatabase.close();
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new HistoryAdapter(this, rows, this));
    }

    /**
     * Throws IllegalArgumentException when the table lacks the named column, instead of reading
     * index -1.
     */
    private static String column(Cursor cursor, String name) {
        return cursor.getString(cursor.getColumnIndexOrThrow(name));
    }
}
