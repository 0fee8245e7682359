/*
 * Reads the category name from the intent and uses it both as the title and as the server query.
 * The returned videos show in a two-column grid. The list starts empty, and MainActivity.fill
 * fills it when the answer arrives.
 */
package com.example.urmie.funnyvideos.Activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.urmie.funnyvideos.Model.CategoryDataModel;
import com.example.urmie.funnyvideos.Retrofit.ApiService;
import com.example.urmie.funnyvideos.Retrofit.RetrofitClient;
import com.mitron.funnyvideo.download.R;

import java.util.ArrayList;

import app.ui.VideosAdapter;

/** The videos of the category named by the "cat_name" extra, in two columns. */
public class CategoryActivity extends BaseActivity {
    public static int avFourthChar;
    public static int asThirdChar;
    public static int ajFifthChar;

    /**
     * Passed to the adapter and filled in place by the callback, so it is final and never
     * reassigned.
     */
    private final ArrayList<CategoryDataModel> videos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        initBaseViews();
        String categoryName = getIntent().getStringExtra("cat_name");
        setTitle(categoryName);
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new GridLayoutManager(this, 2));
        VideosAdapter adapter = new VideosAdapter(this, videos, this);
        list.setAdapter(adapter);
        // A failed call or an answer with no body leaves the grid empty.
        RetrofitClient.getClient().create(ApiService.class).getCategoryVideos(categoryName).enqueue(MainActivity.fill(videos, adapter));
    }
}
