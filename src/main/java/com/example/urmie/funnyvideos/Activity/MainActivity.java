/*
 * Each list starts empty and is filled in place by fill when its server call answers.
 * RetrofitClient posts those callbacks to the main thread, so they may touch lists and adapters
 * directly. onCreate also replaces the shared interstitial and starts its load, which AdHelper
 * later checks before a play. AppTest rewrites all three base URLs before each test.
 */
package com.example.urmie.funnyvideos.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.urmie.funnyvideos.AdUtils.InterstitialAdManager;
import com.example.urmie.funnyvideos.Model.CategoryDataModel;
import com.example.urmie.funnyvideos.Retrofit.ApiService;
import com.example.urmie.funnyvideos.Retrofit.RetrofitClient;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.mitron.funnyvideo.download.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.model.CategoryItem;
import app.ui.CategoryAdapter;
import app.ui.ImagePagerAdapter;
import app.ui.LatestVideosAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The home screen: the banner pager, the categories, the latest videos and the ways to history and continue watching. */
public class MainActivity extends AppCompatActivity {
    /** The video server; thumbnails and videos are paths below its root. */
    public static String serverUrl = "http://localhost:8080/";
    /**
     * Copied from serverUrl once, at class initialisation; changing serverUrl later does not move
     * these, so all three are set together, as AppTest does.
     */
    public static String mediaBaseUrl = serverUrl;
    public static String videoBaseUrl = serverUrl;
    public static String cachedUExc;
    public static int asSixthChar;

    /**
     * Passed to the adapters in onCreate and changed in place by fill, never reassigned.
     */
    private final List<CategoryItem> categories = new ArrayList<>();
    private final List<CategoryDataModel> latestVideos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager pager = findViewById(R.id.pager);
        // Three bundled drawables, so the pager needs no network.
        pager.setAdapter(new ImagePagerAdapter(this, Arrays.asList(R.drawable.banner_one, R.drawable.banner_two, R.drawable.banner_three)));

        RecyclerView categoryList = findViewById(R.id.category_recyclerview);
        categoryList.setLayoutManager(new GridLayoutManager(this, 3));
        CategoryAdapter categoryAdapter = new CategoryAdapter(this, categories);
        categoryList.setAdapter(categoryAdapter);

        RecyclerView latestList = findViewById(R.id.latest_recyclerview);
        latestList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        LatestVideosAdapter latestAdapter = new LatestVideosAdapter(this, latestVideos, this);
        latestList.setAdapter(latestAdapter);

        findViewById(R.id.history_button).setOnClickListener(v -> startActivity(new Intent(this, HistoryActivity.class)));
        findViewById(R.id.continue_button).setOnClickListener(v -> startActivity(new Intent(this, ContinueWatchActivity.class)));

        // Each creation of the home screen replaces the shared interstitial, and its load finishes
        // asynchronously after this call.
        InterstitialAdManager.interstitialAd = new InterstitialAd(this);
        InterstitialAdManager.interstitialAd.loadAd(new AdRequest.Builder().build());

        ApiService service = RetrofitClient.getClient().create(ApiService.class);
        // The two calls are independent: either may answer first or fail on its own.
        service.getCategories().enqueue(fill(categories, categoryAdapter));
        service.getLatestVideos().enqueue(fill(latestVideos, latestAdapter));
    }

    /** A callback that puts the server's list into the adapter's list; a failed call leaves it empty. */
    static <T> Callback<List<T>> fill(final List<T> items, final RecyclerView.Adapter<?> adapter) {
        // A new callback per call, capturing that call's list and adapter.
        return new Callback<List<T>>() {
            @Override
            public void onResponse(Call<List<T>> call, Response<List<T>> response) {
                // An error status or a null body falls through and leaves the current items as
                // they were, for example the initial empty list.
                if (response.isSuccessful() && response.body() != null) {
                    // Clear then add replaces rather than appends, so a repeated call cannot
                    // duplicate rows.
                    items.clear();
                    items.addAll(response.body());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<List<T>> call, Throwable t) {
                // A network failure only logs; the list keeps its contents.
                Log.w("MainActivity", "The video server did not answer", t);
            }
        };
    }
}
