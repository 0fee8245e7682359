package com.example.urmie.funnyvideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.urmie.funnyvideos.Activity.MainActivity;
import com.example.urmie.funnyvideos.Activity.SplashscreenActivity;
import com.mitron.funnyvideo.download.R;

import org.junit.Test;

public class HomeTest extends AppTest {
    @Test
    public void startShowsTheServersCategoriesAndLatestVideos() {
        SplashscreenActivity splash = start(SplashscreenActivity.class, new Intent());
        assertTrue(splash.isFinishing());
        MainActivity main = follow(MainActivity.class);
        RecyclerView categories = main.findViewById(R.id.category_recyclerview);
        RecyclerView latest = main.findViewById(R.id.latest_recyclerview);
        idleUntil(() -> categories.getAdapter().getItemCount() > 0 && latest.getAdapter().getItemCount() > 0);
        assertEquals(3, categories.getAdapter().getItemCount());
        assertEquals(8, latest.getAdapter().getItemCount());
        assertEquals("Animals", ((TextView) categories.getChildAt(0).findViewById(R.id.category_name)).getText().toString());
    }
}
