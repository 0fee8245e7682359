/*
 * Keeps one app open ad and shows it each time the whole process returns to the foreground. The
 * constructor registers the instance twice: for per-activity callbacks, which track the activity
 * to show the ad on, and with the process lifecycle, whose ON_START drives onStart. loadAd fills
 * appOpenAd asynchronously and stamps loadTime, and isAdAvailable treats an ad as unusable once it
 * is four hours old. When an ad is dismissed it is dropped and a new load starts. The static
 * skipNextShow lets other code suppress a single foreground show.
 */
package com.example.urmie.funnyvideos.Ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/**
 * Holds the app open ad, loads one when needed and shows it when the app comes to the foreground.
 */
public class AppOpenManager
        implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Consumed by onStart, which resets it to false, so setting it suppresses only the next show.
     */
    public static boolean skipNextShow = false;
    private final MyApplication myApplication;
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private Activity currentActivity;
    /**
     * Epoch milliseconds of the last successful load, which wasLoadedWithinHours measures age
     * from.
     */
    private long loadTime = 0;
    /**
     * Static, so it is shared by every instance. The show callback sets it and dismissal clears
     * it, which blocks a second show over the first.
     */
    private static boolean isShowing = false;


    public AppOpenManager(MyApplication myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }


    /**
     * Request an ad.
     */
    public void loadAd() {
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {

                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        Log.d("AppOpenManager", "onLoaded");
                        appOpenAd = ad;
                        loadTime = new Date().getTime();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failure only logs and leaves appOpenAd as it was, and the next failed
                        // show attempt calls loadAd again.
                        Log.d("AppOpenManager", "onFailed" + loadAdError);
                    }
                };
        AdRequest request = createAdRequest();
        AppOpenAd.load(
                myApplication, AdUnitIds.appOpenAdUnitId, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /**
     * Creates and returns ad request.
     */
    private AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Utility method to check if ad was loaded less than n hours ago.
     */
    private boolean wasLoadedWithinHours(long numHours) {
        // Example: with numHours 4 the limit is 4 × 3,600,000 = 14,400,000 ms. An ad 14,399,999 ms
        // old passes, and one exactly 14,400,000 ms old fails because the comparison is strict.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * Check if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadedWithinHours(4);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Log.d("AppOpenManager", "onStart");
        // This runs for the process-wide ON_START, not on each switch between activities.
        if (!skipNextShow) {
            showAdIfAvailable();
        } else {
            skipNextShow = false;
        }
    }

    /**
     * Show the ad if one isn't already showing.
     */
    public void showAdIfAvailable() {

        // A showing ad blocks a new show even while it is still fresh.
        if (!isShowing && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // An ad shows once: drop it and load a fresh one for the next foreground start.
                    appOpenAd = null;
                    isShowing = false;
                    loadAd();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    isShowing = true;
                }
            });
            // currentActivity is the last activity started or resumed, or null once that activity
            // has been destroyed.
            appOpenAd.show(currentActivity);
        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            // Requests an ad for a later start. loadAd returns at once if a fresh ad is already
            // held, for example while one is on screen.
            loadAd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        // Tracked on both start and resume so the ad is shown over whichever activity came forward
        // last.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the current activity's destroy clears it; another's leaves the host in place.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
