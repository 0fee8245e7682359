package com.example.urmie.funnyvideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;


import androidx.core.content.FileProvider;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.example.urmie.funnyvideos.Activity.MainActivity;
import com.example.urmie.funnyvideos.AdUtils.AdState;
import com.example.urmie.funnyvideos.AdUtils.InterstitialAdManager;
import com.example.urmie.funnyvideos.Ads.AppOpenManager;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import videoserver.VideoServer;

/**
 * Runs the app against the stub video server on a free port. The host's part: each video's length
 * is registered for the media player as a device's decoder would find it, and the activities a
 * test starts are ended after it.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTest {
    protected static final int VIDEO_LENGTH = 6000;
    protected static HttpServer server;
    protected final List<ActivityController<?>> controllers = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = VideoServer.start(0, Paths.get("stubs/server/media"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Before
    public void pointAtServer() {
        MainActivity.serverUrl = MainActivity.mediaBaseUrl = MainActivity.videoBaseUrl = serverUrl();
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(VIDEO_LENGTH, 0));
        InterstitialAdManager.interstitialAd = null;
        AdState.adInProgress = false;
    }

    @After
    public void endActivities() {
        for (ActivityController<?> controller : controllers) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        idleFor(1000);
        // A device runs the app once per process; here the runs share one JVM, so the process-wide
        // singletons that outlive a run are reset: the observers of the process lifecycle,
        // FileProvider's paths, which name this run's storage folder, and the app-open ad's
        // showing flag, which an ad left on the screen keeps set.
        ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        ReflectionHelpers.setField(owner, "mRegistry", new LifecycleRegistry(owner));
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        ReflectionHelpers.setStaticField(AppOpenManager.class, "isShowing", false);
    }

    /** Closes the activity as leaving it does. */
    protected void leave(Activity activity) {
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == activity) {
                activity.finish();
                controller.pause().stop().destroy();
            }
        }
        idleFor(0);
    }

    protected static String serverUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        controllers.add(controller);
        controller.setup();
        idleFor(0);
        return controller.get();
    }

    /** Starts the activity that the app asked for last, as the system would, and checks its type. */
    protected <T extends Activity> T follow(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Idles the main looper while the server's answers and Picasso's images come in. */
    protected static void idleUntil(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            idleFor(50);
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }
}
