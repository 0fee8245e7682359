/*
 * End-to-end tests of watch history and continue watching through the real screens, using
 * AppTest's video server and a media player whose videos last VIDEO_LENGTH ms. A test watches a
 * Pranks video for a set time and leaves it. It then opens History or Continue Watching from the
 * home buttons. It checks the rows, where tapping them leads, and what ContinueDatabase holds.
 */
package com.example.urmie.funnyvideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.urmie.funnyvideos.Activity.ContinueWatchActivity;
import com.example.urmie.funnyvideos.Activity.HistoryActivity;
import com.example.urmie.funnyvideos.Activity.MainActivity;
import com.example.urmie.funnyvideos.Activity.PlayerActivity;
import com.example.urmie.funnyvideos.Activity.VideoActivity;
import com.example.urmie.funnyvideos.Model.CategoryDataModel;
import com.mitron.funnyvideo.download.R;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.db.ContinueDatabase;
import tcking.github.com.giraffeplayer2.PlayerManager;

public class HistoryContinueTest extends AppTest {
    /**
     * Created lazily by open and reused, so one home screen launches every list screen in a test.
     */
    private MainActivity main;

    /** Plays a Pranks video for this long and leaves its screen. */
    private void watch(int position, int millis) {
        ArrayList<CategoryDataModel> pranks = new ArrayList<>();
        pranks.add(new CategoryDataModel("3", "Pranks", "Fake spider", "thumbs/video3.png", "videos/video3.mp4", "2340000", "5100", "0:10"));
        pranks.add(new CategoryDataModel("4", "Pranks", "Whoopee cushion", "thumbs/video4.png", "videos/video4.mp4", "45", "2", "0:04"));
        VideoActivity video = start(VideoActivity.class, new Intent().putExtra("arraylist", pranks).putExtra("position", position));
        // The extra 100 ms lets playback start before the watch time counts; watching VIDEO_LENGTH
        // ms reaches the end.
        idleFor(100 + millis);
        leave(video);
    }

    /** Opens a list screen from the home screen's button. */
    private <T extends Activity> RecyclerView open(int button, Class<T> screen) {
        if (main == null) {
            main = start(MainActivity.class, new Intent());
        }
        // The button's started intent is followed as the system would follow it, then the list
        // gets 100 ms to fill.
        main.findViewById(button).performClick();
        RecyclerView list = follow(screen).findViewById(R.id.recycler_view);
        idleFor(100);
        return list;
    }

    /**
     * Opens its own store on each call and returns the saved position of id, or null when id has
     * no row.
     */
    private static String currentDuration(String id) {
        ContinueDatabase store = new ContinueDatabase(RuntimeEnvironment.getApplication());
        store.openDatabases();
        Cursor cursor = store.getAllEntries();
        while (cursor.moveToNext()) {
            if (cursor.getString(cursor.getColumnIndex("uniq_id")).equals(id)) {
                return cursor.getString(cursor.getColumnIndex("current_duration"));
            }
        }
        return null;
    }

    @Test
    public void aCompletedVideoAppearsInHistoryAndReplaysFromIt() {
        // Index 1 is Whoopee cushion, played to the end.
        watch(1, VIDEO_LENGTH);
        RecyclerView history = open(R.id.history_button, HistoryActivity.class);
        assertEquals(1, history.getAdapter().getItemCount());
        assertEquals("Whoopee cushion", ((TextView) history.getChildAt(0).findViewById(R.id.video_name)).getText().toString());
        history.getChildAt(0).performClick();
        idleFor(100);
        assertEquals(serverUrl() + "videos/video4.mp4", PlayerManager.getInstance().getCurrentPlayer().getVideoInfo().getUri().toString());
    }

    @Test
    public void aVideoLeftPartWayResumesAndLeavesContinueWatchingWhenCompleted() {
        watch(0, 2000);
        int stored = Integer.parseInt(currentDuration("3"));
        // Leaving after about 2 s must store a position past 1 s.
        assertTrue(stored > 1000);
        RecyclerView list = open(R.id.continue_button, ContinueWatchActivity.class);
        assertEquals(1, list.getAdapter().getItemCount());

        // The row's play button opens PlayerActivity, which must seek to at least the stored
        // position.
        list.getChildAt(0).findViewById(R.id.play).performClick();
        idleFor(0);
        PlayerActivity player = follow(PlayerActivity.class);
        idleFor(100);
        assertTrue(PlayerManager.getInstance().getCurrentPlayer().getCurrentPosition() >= stored);
        idleFor(1000);
        int reached = PlayerManager.getInstance().getCurrentPlayer().getCurrentPosition();
        leave(player);
        // Leaving the player saves the exact position it reached.
        assertEquals(String.valueOf(reached), currentDuration("3"));

        // A tap on the row itself also opens the player; running VIDEO_LENGTH ms from there
        // completes the video, which removes its row.
        list.getChildAt(0).performClick();
        idleFor(0);
        follow(PlayerActivity.class);
        idleFor(VIDEO_LENGTH);
        assertNull(currentDuration("3"));
        assertEquals(0, open(R.id.continue_button, ContinueWatchActivity.class).getAdapter().getItemCount());
    }

    @Test
    public void emptyListsCloseWithUpAndARowWithNoPositionDoesNotOpen() {
        assertEquals(0, open(R.id.history_button, HistoryActivity.class).getAdapter().getItemCount());
        RecyclerView list = open(R.id.continue_button, ContinueWatchActivity.class);
        assertEquals(0, list.getAdapter().getItemCount());
        Activity screen = (Activity) list.getContext();
        // Up, as android.R.id.home, is handled and finishes the screen through BaseActivity.
        assertTrue(shadowOf(screen).clickMenuItem(android.R.id.home));
        assertTrue(screen.isFinishing());

        ContinueDatabase store = new ContinueDatabase(RuntimeEnvironment.getApplication());
        store.openDatabases();
        // Saved with the non-numeric position later in the current_duration slot.
        store.insertEntry("5", "Baby laughs", "thumbs/video5.png", serverUrl() + "videos/video5.mp4", "999", "0:07", "later");
        list = open(R.id.continue_button, ContinueWatchActivity.class);
        list.getChildAt(0).performClick();
        idleFor(100);
        // open has already consumed the earlier starts, so any start from this tap would show
        // here, and none may.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
