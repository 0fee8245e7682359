/*
 * Base of the list and player screens, which call initBaseViews after setContentView; Up then
 * finishes the screen.
 */
package com.example.urmie.funnyvideos.Activity;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
    public static int ajSecondChar;
    public static int asSecondChar;

    /** Shows the action bar's Up arrow. */
    protected void initBaseViews() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returning true tells AppCompat the Up event was handled.
        finish();
        return true;
    }
}
