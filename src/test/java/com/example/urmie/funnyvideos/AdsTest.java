/*
 * Robolectric tests of the app's ads against AppTest's video server, with shared ad state reset
 * before each test. They cover the app-open ad across background and foreground cycles, a tap
 * whose interstitial is unusable, and a latest-video tap while offline. They also cover the banner
 * and the native ad on the video screen.
 */
package com.example.urmie.funnyvideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.urmie.funnyvideos.Activity.CategoryActivity;
import com.example.urmie.funnyvideos.Activity.MainActivity;
import com.example.urmie.funnyvideos.Activity.VideoActivity;
import com.example.urmie.funnyvideos.AdUtils.AdState;
import com.example.urmie.funnyvideos.AdUtils.InterstitialAdManager;
import com.example.urmie.funnyvideos.Ads.AppOpenManager;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.mitron.funnyvideo.download.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import tcking.github.com.giraffeplayer2.PlayerManager;

public class AdsTest extends AppTest {
    /**
     * Waits until both server calls have answered and each list has laid out at least one row, so
     * taps can pick children by index.
     */
    private MainActivity startHome() {
        MainActivity main = start(MainActivity.class, new Intent());
        RecyclerView latest = main.findViewById(R.id.latest_recyclerview);
        idleUntil(() -> latest.getChildCount() > 0 && ((RecyclerView) main.findViewById(R.id.category_recyclerview)).getChildCount() > 0);
        return main;
    }

    @Test
    public void theAppOpenAdLoadsOnTheFirstStartAndShowsOnTheNext() {
        // Built by hand instead of through start() so the test can step the lifecycle itself;
        // adding it to controllers still lets AppTest end it.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, new Intent());
        controllers.add(home);
        home.setup();
        idleFor(100);
        // The first start shows no app-open ad.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A background-then-foreground cycle, with a second in between, must put the ad on screen
        // as a dialog.
        home.pause().stop();
        idleFor(1000);
        home.restart().resume();
        idleFor(100);
        AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ad.isShowing());
        // Returning again while it still shows must not open a second one.
        home.pause().stop();
        idleFor(1000);
        home.restart().resume();
        idleFor(100);
        assertEquals(ad, ShadowAlertDialog.getLatestAlertDialog());
        ad.dismiss();

        // With skipNextShow set, the next return consumes the flag and shows nothing new: the
        // latest dialog is still the dismissed one.
        AppOpenManager.skipNextShow = true;
        home.pause().stop();
        idleFor(1000);
        home.restart().resume();
        idleFor(100);
        assertFalse(AppOpenManager.skipNextShow);
        assertEquals(ad, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aTapWhoseAdFailsOpensTheVideoAnyway() {
        CategoryActivity category = start(CategoryActivity.class, new Intent().putExtra("cat_name", "Kids"));
        RecyclerView grid = category.findViewById(R.id.recycler_view);
        idleUntil(() -> grid.getChildCount() > 0);
        // A fresh InterstitialAd has not loaded, while adInProgress says one is on screen; the tap
        // must still reach VideoActivity.
        InterstitialAdManager.interstitialAd = new InterstitialAd(category);
        AdState.adInProgress = true;
        grid.getChildAt(0).performClick();
        idleFor(0);
        follow(VideoActivity.class);
    }

    @Test
    public void offlineALatestVideoPlaysAtOnce() {
        MainActivity main = startHome();
        // No active network makes NetworkUtil.isConnected return false.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ((RecyclerView) main.findViewById(R.id.latest_recyclerview)).getChildAt(1).performClick();
        // Checked with no idling after the click, so playback must already be set up; index 1 is
        // video11 on the server.
        assertEquals(serverUrl() + "videos/video11.mp4", PlayerManager.getInstance().getCurrentPlayer().getVideoInfo().getUri().toString());
        // The interstitial from MainActivity still reports loaded after the offline play.
        assertTrue(InterstitialAdManager.interstitialAd.isLoaded());
    }

    @Test
    public void theBannerFillsTheScreenWidthAndTheDownloadDialogShowsTheNativeAd() {
        MainActivity main = startHome();
        ((RecyclerView) main.findViewById(R.id.category_recyclerview)).getChildAt(2).performClick();
        idleFor(0);
        RecyclerView grid = follow(CategoryActivity.class).findViewById(R.id.recycler_view);
        idleUntil(() -> grid.getChildCount() > 0);
        grid.getChildAt(0).performClick();
        idleFor(0);
        VideoActivity video = follow(VideoActivity.class);
        idleFor(100);
        AdView banner = (AdView) ((ViewGroup) video.findViewById(R.id.ad_view_container)).getChildAt(0);
        assertEquals(1, banner.getChildCount());
        // The banner's only child must be as wide as the display in pixels.
        assertEquals(video.getResources().getDisplayMetrics().widthPixels, banner.getChildAt(0).getLayoutParams().width);

        // Storage permissions are granted first, so the download tap runs as it would after the
        // user allowed them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        video.findViewById(R.id.download).performClick();
        idleFor(0);
        ViewGroup nativeAd = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.fbNativeAd);
        assertNotNull(nativeAd.getChildAt(0));
    }
}
