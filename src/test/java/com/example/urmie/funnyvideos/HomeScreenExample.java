/*
 * Starts the stub video server on port 8080, lets the splash screen start the home activity, and
 * then builds that activity under Robolectric from the intent the splash screen sent. The main
 * looper is then advanced in steps until each laid-out row in both lists has a preview image. The
 * whole window is then drawn into a bitmap and saved as a PNG. The server is stopped in a finally
 * block, so the port is freed even when a step throws.
 */
package com.example.urmie.funnyvideos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.urmie.funnyvideos.Activity.SplashscreenActivity;
import com.mitron.funnyvideo.download.R;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import videoserver.VideoServer;

/**
 * The start (see README), not a test of the suite: the stub video server on the app's default port,
 * then the app from its launcher in Robolectric, as a device would run it. Once the home screen
 * shows the server's categories and latest videos with their thumbnails, it writes
 * target/screens/home.png.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeScreenExample {
    @Test
    public void startTheAppAndPictureTheHomeScreen() throws Exception {
        HttpServer server = VideoServer.start(8080, Paths.get("stubs/server/media"));
        try {
            Robolectric.buildActivity(SplashscreenActivity.class, new Intent()).setup();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The class is read from the started intent's component, so whichever activity the
            // splash screen starts is the one built, and it is built with that same intent.
            Activity home = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            RecyclerView categories = home.findViewById(R.id.category_recyclerview);
            RecyclerView latest = home.findViewById(R.id.latest_recyclerview);
            // Runs at most 300 rounds of 100 ms of looper time, 30 s in all, and each round also
            // sleeps 10 ms of real time so that work on other threads can progress. If the
            // thumbnails never appear, the picture is still taken.
            for (int i = 0; i < 300 && !(thumbnailsShown(categories) && thumbnailsShown(latest)); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(10);
            }
            View screen = home.getWindow().getDecorView();
            Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(picture));
            File file = new File("target/screens/home.png");
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value of 100 has no effect.
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Home screen written to " + file.getAbsolutePath());
        } finally {
            server.stop(0);
        }
    }

    /**
     * Returns false for a list with no children, so a list that has bound no rows yet never counts
     * as shown. Otherwise it returns true only when every child's preview has a drawable. Rows off
     * screen are not children, so they are not checked.
     */
    private static boolean thumbnailsShown(RecyclerView list) {
        if (list.getChildCount() == 0) {
            return false;
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((ImageView) list.getChildAt(i).findViewById(R.id.preview)).getDrawable() == null) {
                return false;
            }
        }
        return true;
    }
}
