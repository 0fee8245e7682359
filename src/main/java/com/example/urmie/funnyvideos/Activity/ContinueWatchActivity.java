/*
 * Sets up the list once in onCreate and gives it a new ContinueWatchAdapter on every resume.
 */
package com.example.urmie.funnyvideos.Activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mitron.funnyvideo.download.R;

import app.ui.ContinueWatchAdapter;

/** The videos left part-way, from ContinueDatabase, read anew each time the screen shows. */
public class ContinueWatchActivity extends BaseActivity {
    public static int avThirdChar;
    public static int ajFirstChar;
    public static int ajFourthChar;
    public static int asFifthChar;

    /**
     * Kept from onCreate for onResume.
     */
    private RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        initBaseViews();
        list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh adapter each time is how rows that PlayerActivity saved or deleted while this
        // screen was hidden appear on return.
        list.setAdapter(new ContinueWatchAdapter(this, this));
    }
}
