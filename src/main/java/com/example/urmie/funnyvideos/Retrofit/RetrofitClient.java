package com.example.urmie.funnyvideos.Retrofit;

import android.os.Handler;
import android.os.Looper;

import com.example.urmie.funnyvideos.Activity.MainActivity;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    /** A client of the video server at MainActivity.serverUrl; its callbacks run on the main thread. */
    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(MainActivity.serverUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
