/*
 * Drives the home screen against the test server's data through AppTest's helpers. startApp goes
 * from the splash screen to MainActivity and waits until both lists have rows. The tests then
 * check the server's categories and latest videos, and that a category tap opens CategoryActivity
 * only after the interstitial ad has run. They also check that the tap on a video passes the
 * category's list and the tapped position to VideoActivity. The last test points the app at a port
 * where nothing answers and checks that the screen stays usable.
 */
package com.example.urmie.funnyvideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.urmie.funnyvideos.Activity.CategoryActivity;
import com.example.urmie.funnyvideos.Activity.HistoryActivity;
import com.example.urmie.funnyvideos.Activity.MainActivity;
import com.example.urmie.funnyvideos.Activity.SplashscreenActivity;
import com.example.urmie.funnyvideos.Activity.VideoActivity;
import com.example.urmie.funnyvideos.AdUtils.InterstitialAdManager;
import com.example.urmie.funnyvideos.Model.CategoryDataModel;
import com.mitron.funnyvideo.download.R;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import tcking.github.com.giraffeplayer2.PlayerManager;

public class HomeTest extends AppTest {
    /**
     * The splash screen must already be finishing, which shows it handed off at once. Waiting for
     * at least one child in each list matters because the rows arrive later than setup, and
     * getChildAt would return null before then.
     */
    private MainActivity startApp() {
        SplashscreenActivity splash = start(SplashscreenActivity.class, new Intent());
        assertTrue(splash.isFinishing());
        MainActivity main = follow(MainActivity.class);
        RecyclerView categories = main.findViewById(R.id.category_recyclerview);
        RecyclerView latest = main.findViewById(R.id.latest_recyclerview);
        idleUntil(() -> categories.getChildCount() > 0 && latest.getChildCount() > 0);
        return main;
    }

    /**
     * The position is a child index among laid-out views, not an adapter position, so only rows on
     * screen can be read. The two match only while the list is unscrolled.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsTheServersCategoriesAndNewestVideosFirst() {
        MainActivity main = startApp();
        RecyclerView categories = main.findViewById(R.id.category_recyclerview);
        RecyclerView latest = main.findViewById(R.id.latest_recyclerview);
        // The counts come from the adapters, so rows off screen are included, while the texts come
        // from laid-out children. The first latest row plays video12, which is the newest video.
        assertEquals(3, categories.getAdapter().getItemCount());
        assertEquals("Animals", text(categories, 0, R.id.category_name));
        assertEquals("Kids", text(categories, 2, R.id.category_name));
        assertEquals(12, latest.getAdapter().getItemCount());

        latest.getChildAt(0).findViewById(R.id.play).performClick();
        idleFor(100);
        assertEquals(serverUrl() + "videos/video12.mp4", PlayerManager.getInstance().getCurrentPlayer().getVideoInfo().getUri().toString());
    }

    @Test
    public void aCategoryShowsJustItsVideosAndATapHandsOnTheListAndPosition() {
        MainActivity main = startApp();
        RecyclerView categories = main.findViewById(R.id.category_recyclerview);
        // The ad must be loaded before the tap, so the click shows the ad instead of starting an
        // activity. The category screen is expected only after pending main-looper work has run,
        // and by then a new ad has been loaded.
        assertTrue(InterstitialAdManager.interstitialAd.isLoaded());
        categories.getChildAt(2).performClick();
        assertNull("opened before the interstitial closed", shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        idleFor(0);
        CategoryActivity category = follow(CategoryActivity.class);
        assertTrue("the interstitial is loaded again", InterstitialAdManager.interstitialAd.isLoaded());
        assertEquals("Kids", category.getTitle().toString());
        RecyclerView grid = category.findViewById(R.id.recycler_view);
        idleUntil(() -> grid.getChildCount() > 0);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("Baby laughs", text(grid, 0, R.id.video_name));
        assertEquals("Toddler dance", text(grid, 1, R.id.video_name));
        assertEquals("780 views", text(grid, 1, R.id.views));

        grid.getChildAt(1).findViewById(R.id.play2).performClick();
        idleFor(0);
        VideoActivity video = follow(VideoActivity.class);
        // The list arrives as a Serializable extra, so it is cast back to a list here. Its second
        // item has id "7", which matches the tapped row at position 1.
        ArrayList<?> list = (ArrayList<?>) video.getIntent().getSerializableExtra("arraylist");
        assertEquals(2, list.size());
        assertEquals("7", ((CategoryDataModel) list.get(1)).getId());
        assertEquals(1, video.getIntent().getIntExtra("position", -1));
    }

    @Test
    public void aServerThatDoesNotAnswerLeavesTheListsEmptyAndTheScreenUsable() throws InterruptedException {
        // serverUrl is a static field, so setting it before MainActivity starts sends the
        // activity's requests to port 1, where no server listens. The 500 ms real sleep lets the
        // failed requests finish, and idleFor then delivers their results on the main looper.
        MainActivity.serverUrl = "http://localhost:1/";
        MainActivity main = start(MainActivity.class, new Intent());
        Thread.sleep(500);
        idleFor(100);
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.category_recyclerview)).getAdapter().getItemCount());
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.latest_recyclerview)).getAdapter().getItemCount());
        main.findViewById(R.id.history_button).performClick();
        follow(HistoryActivity.class);
    }
}
