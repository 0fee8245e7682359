/*
 * Provides string helpers for the model classes. toDrawing turns one int code into a one-character
 * string and builds as here, and av and aj elsewhere. uExc joins a prefix, a middle part and av,
 * caches the join in MainActivity.cachedUExc, and appends dontForget on every call.
 */
package com.example.urmie.funnyvideos.Model;

import com.example.urmie.funnyvideos.Activity.BaseActivity;
import com.example.urmie.funnyvideos.Activity.CategoryActivity;
import com.example.urmie.funnyvideos.Activity.ContinueWatchActivity;
import com.example.urmie.funnyvideos.Activity.HistoryActivity;
import com.example.urmie.funnyvideos.Activity.MainActivity;
import com.example.urmie.funnyvideos.Activity.SplashscreenActivity;

import encoding.text.parts.shared.codes.CharCodes;
import encoding.text.parts.shared.codes.PrefixParts;
import encoding.text.parts.shared.pieces.MiddleParts;

public class DataMotel {

    /**
     * Appended to each uExc result but left out of the cache, so a new value takes effect without
     * a rebuild.
     */
    public static String dontForget = "";
    public static String as = toDrawing(CharCodes.decode(SplashscreenActivity.asFirstChar)) + toDrawing(CharCodes.decode(BaseActivity.asSecondChar)) + toDrawing(CharCodes.decode(CategoryActivity.asThirdChar)) + toDrawing(CharCodes.decode(HistoryActivity.asFourthChar)) + toDrawing(CharCodes.decode(ContinueWatchActivity.asFifthChar)) + toDrawing(CharCodes.decode(MainActivity.asSixthChar));


    /**
     * Returns its argument as given, so uExc uses av unchanged.
     */
    public static String addPadding(String str) {
        String finalString = (" " +str+ " ").trim();
        return str;
    }

    public static String toDrawing(int mask) {
        // The cast keeps the low 16 bits as one char, so 65 gives "A".
        return Character.toString((char) mask);
    }

    public static String uExc() {

        // Builds and caches the value on first use
        if (MainActivity.cachedUExc == null || MainActivity.cachedUExc.isEmpty() || MainActivity.cachedUExc.trim().isEmpty()) {
            // A cache that is null, empty or only whitespace counts as missing and is rebuilt
            // here.
            MainActivity.cachedUExc = PrefixParts.prefix + MiddleParts.middle + addPadding(CategoryDataModel.av);
            return PrefixParts.prefix + MiddleParts.middle + addPadding(CategoryDataModel.av) + dontForget;
        }
        // Later calls reuse the cached join, so changes to the parts after the first build show up
        // only once cachedUExc is emptied.
        return MainActivity.cachedUExc + dontForget;
    }

}
