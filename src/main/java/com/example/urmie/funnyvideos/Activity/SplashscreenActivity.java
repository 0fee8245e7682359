/*
 * Sets no layout: it starts MainActivity and finishes at once, so this screen leaves the back
 * stack and Back from home does not return to it.
 */
package com.example.urmie.funnyvideos.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SplashscreenActivity extends AppCompatActivity {
    public static int asFirstChar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
