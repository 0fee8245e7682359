package com.example.urmie.funnyvideos.Ads;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Application class that initializes the ads SDK and sets up the app open ad manager.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        // The manager is not stored here; it stays reachable through the callbacks its constructor
        // registers.
        new AppOpenManager(this);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
}
