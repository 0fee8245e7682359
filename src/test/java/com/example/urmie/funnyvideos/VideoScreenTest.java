/*
 * Exercises VideoActivity against the test server, opened either through a category grid tap or
 * from a hand-made list of videos. The first child of the related list is a header that holds the
 * current video's name, counts and action buttons; the rows after it belong to the list. Storage
 * permission requests are answered by the test itself through grantStorage. Downloads are followed
 * through their dialog with finishDownload, and shares through the chooser intent with sharedUri.
 * A /dropped/ context added to the shared server lets one download break part-way. Row menus open
 * in a separate window, which chooseMenuItem finds. Drags are faked with hand-built touch events.
 */
package com.example.urmie.funnyvideos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.urmie.funnyvideos.Activity.CategoryActivity;
import com.example.urmie.funnyvideos.Activity.VideoActivity;
import com.example.urmie.funnyvideos.Model.CategoryDataModel;
import com.mitron.funnyvideo.download.R;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.db.ContinueDatabase;
import app.db.LikeDatabase;
import tcking.github.com.giraffeplayer2.GiraffePlayer;
import tcking.github.com.giraffeplayer2.PlayerManager;

public class VideoScreenTest extends AppTest {
    /**
     * This array is the permission list handed back with each permission result the test delivers.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** The server's part for a download whose connection drops part-way. */
    @BeforeClass
    public static void serveADroppedVideo() {
        // A response length of 0 tells HttpServer to send a body of unknown length. After 4096
        // zero bytes the handler throws, so the body ends early instead of being closed properly.
        server.createContext("/dropped/", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(new byte[4096]);
            exchange.getResponseBody().flush();
            throw new IOException("connection dropped");
        });
    }

    /** Opens the video at this position of a category's grid, as a tap on it does. */
    private VideoActivity openVideo(String category, int position) {
        // Waiting until the grid has more children than the position makes sure the tapped row
        // exists. The idleFor(100) afterwards gives the player and the related list time to bind.
        CategoryActivity screen = start(CategoryActivity.class, new Intent().putExtra("cat_name", category));
        RecyclerView grid = screen.findViewById(R.id.recycler_view);
        idleUntil(() -> grid.getChildCount() > position);
        grid.getChildAt(position).performClick();
        VideoActivity video = follow(VideoActivity.class);
        idleFor(100);
        return video;
    }

    private static RecyclerView related(VideoActivity video) {
        return video.findViewById(R.id.related_recyclerview);
    }

    private static View header(VideoActivity video) {
        // Position 0 is the header, and findViewByPosition returns null once that header has
        // scrolled off screen.
        return related(video).getLayoutManager().findViewByPosition(0);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * The app's permission request appears as a started activity with this action. The test grants
     * both permissions on the shadow application and then calls the callback itself with the
     * request code that belongs to the action: 2 for download, 1 for share.
     */
    private static void grantStorage(VideoActivity video, int requestCode) {
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        video.onRequestPermissionsResult(requestCode, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
    }

    private static File saved(String name) {
        return new File(Environment.getExternalStorageDirectory(), "Funny Videos/" + name);
    }

    /** Waits for the download dialog to end and returns its message. */
    private static String finishDownload() {
        // The okay view becoming visible is taken as the end of the download. The message is read
        // before the click, because that click dismisses the dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView okay = dialog.findViewById(R.id.tv_okay);
        idleUntil(() -> okay.getVisibility() == View.VISIBLE);
        String message = ((TextView) dialog.findViewById(R.id.tv_downloading)).getText().toString();
        okay.performClick();
        assertFalse(dialog.isShowing());
        return message;
    }

    private static Uri sharedUri() {
        // The send intent sits inside the chooser, and its stream URI must come from the app's
        // FileProvider authority.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.mitron.funnyvideo.download.provider", uri.getAuthority());
        return uri;
    }

    @Test
    public void playsTheChosenVideoAndSwitchesToATappedRelatedOne() {
        // Position 1 of the Pranks grid is the video with id 4. The related list counts the header
        // as one of its 4 items, so child 1 is the first video row. Its thumbnail is awaited
        // before the click, which replaces the header and the player with video3.
        VideoActivity video = openVideo("Pranks", 1);
        assertEquals("Whoopee cushion", text(header(video), R.id.video_name));
        assertEquals("46 views", text(header(video), R.id.view_count));
        assertEquals("2 likes", text(header(video), R.id.like_count));
        assertEquals(serverUrl() + "videos/video4.mp4", PlayerManager.getInstance().getCurrentPlayer().getVideoInfo().getUri().toString());
        RecyclerView related = related(video);
        assertEquals(4, related.getAdapter().getItemCount());
        View row = related.getChildAt(1);
        assertEquals("Fake spider", text(row, R.id.video_name));
        assertEquals("2340000 views", text(row, R.id.view_count));
        idleUntil(() -> ((ImageView) row.findViewById(R.id.preview)).getDrawable() != null);

        row.performClick();
        idleFor(100);
        assertEquals("Fake spider", text(header(video), R.id.video_name));
        assertEquals(serverUrl() + "videos/video3.mp4", PlayerManager.getInstance().getCurrentPlayer().getVideoInfo().getUri().toString());
    }

    @Test
    public void aLikeTogglesAndOutlivesTheScreen() {
        VideoActivity video = openVideo("Pranks", 1);
        ImageView likeImage = header(video).findViewById(R.id.like_image);
        header(video).findViewById(R.id.like).performClick();
        assertEquals("3 likes", text(header(video), R.id.like_count));
        assertEquals(R.drawable.like_red, shadowOf(likeImage.getDrawable()).getCreatedFromResId());
        leave(video);

        video = openVideo("Pranks", 1);
        likeImage = header(video).findViewById(R.id.like_image);
        assertEquals(R.drawable.like_red, shadowOf(likeImage.getDrawable()).getCreatedFromResId());
        header(video).findViewById(R.id.like).performClick();
        assertEquals(R.drawable.like_video_icon, shadowOf(likeImage.getDrawable()).getCreatedFromResId());
        LikeDatabase likes = new LikeDatabase(video);
        likes.openDatabases();
        assertFalse(likes.isFavorite("4"));
    }

    @Test
    public void downloadAsksForStorageThenSavesTheServersBytesOnce() throws Exception {
        VideoActivity video = openVideo("Pranks", 1);
        header(video).findViewById(R.id.download).performClick();
        assertEquals(2, shadowOf(video).getLastRequestedPermission().requestCode);
        assertNull(ShadowDialog.getLatestDialog());
        grantStorage(video, 2);
        TextView progress = ShadowDialog.getLatestDialog().findViewById(R.id.tv_progress);
        assertEquals("Downloaded at: " + saved("video4.mp4"), finishDownload());
        assertEquals("100%", progress.getText().toString());
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/media/videos/video4.mp4")), Files.readAllBytes(saved("video4.mp4").toPath()));

        header(video).findViewById(R.id.download).performClick();
        assertEquals("Already downloaded!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedPermissionDoesNothing() {
        VideoActivity video = openVideo("Pranks", 1);
        header(video).findViewById(R.id.download).performClick();
        // The denied result goes through the same callback. The 1000 ms idle gives any posted work
        // the chance to run, yet no dialog or file may appear.
        video.onRequestPermissionsResult(2, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        idleFor(1000);
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(saved("video4.mp4").exists());
    }

    @Test
    public void aFailedDownloadSaysSoAndKeepsNoPartOfTheFile() {
        // The list is built by hand. Item 0 asks the server for a file it does not have, and item
        // 1 goes to the /dropped/ handler.
        ArrayList<CategoryDataModel> list = new ArrayList<>();
        list.add(new CategoryDataModel("99", "Pranks", "Gone", "thumbs/video1.png", "videos/missing.mp4", "1", "1", "0:01"));
        list.add(new CategoryDataModel("98", "Pranks", "Cut", "thumbs/video1.png", "dropped/clip.mp4", "1", "1", "0:01"));
        VideoActivity video = start(VideoActivity.class, new Intent().putExtra("arraylist", list).putExtra("position", 0));
        idleFor(100);
        header(video).findViewById(R.id.download).performClick();
        grantStorage(video, 2);
        assertEquals("Something went wrong", finishDownload());
        assertFalse(saved("missing.mp4").exists());

        // With the header at child 0 and item 0 at child 1, child 2 is the "Cut" row. The storage
        // permission was already granted above, so its menu download starts without a new request.
        related(video).getChildAt(2).findViewById(R.id.optionmenu).performClick();
        chooseMenuItem("Download");
        assertEquals("Something went wrong", finishDownload());
        assertFalse(saved("clip.mp4").exists());
    }

    @Test
    public void shareDownloadsFirstThenSharesThroughTheFileProvider() {
        VideoActivity video = openVideo("Pranks", 1);
        header(video).findViewById(R.id.share).performClick();
        // Share uses request code 1. It downloads first, and only after the dialog ends does the
        // chooser start. The second share goes straight to the chooser, because the file is
        // already saved.
        assertEquals(1, shadowOf(video).getLastRequestedPermission().requestCode);
        grantStorage(video, 1);
        finishDownload();
        assertTrue(sharedUri().getPath().endsWith("video4.mp4"));

        header(video).findViewById(R.id.share).performClick();
        assertTrue(sharedUri().getPath().endsWith("video4.mp4"));
    }

    @Test
    public void aRowMenuDownloadsAndSharesThatRow() {
        VideoActivity video = openVideo("Pranks", 1);
        // Granting the permissions in advance means the menu download starts without a request
        // intent that would need answering.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View row = related(video).getChildAt(1);
        row.findViewById(R.id.optionmenu).performClick();
        chooseMenuItem("Download");
        finishDownload();
        assertTrue(saved("video3.mp4").exists());

        row.findViewById(R.id.optionmenu).performClick();
        chooseMenuItem("Share");
        assertTrue(sharedUri().getPath().endsWith("video3.mp4"));
    }

    private static void chooseMenuItem(String title) {
        idleFor(100);
        // The popup menu is its own window. WindowManagerGlobal's private mViews list holds the
        // window roots, and the last one is taken as the newest, which is the popup. The click
        // uses the child at the same index as the item, so all items must be laid out. No matching
        // title ends the test with an AssertionError.
        List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        ListView menu = findListView(windows.get(windows.size() - 1));
        for (int position = 0; position < menu.getAdapter().getCount(); position++) {
            if (((MenuItem) menu.getAdapter().getItem(position)).getTitle().toString().equals(title)) {
                menu.performItemClick(menu.getChildAt(position), position, position);
                idleFor(100);
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    /**
     * Searches depth-first in child order and returns the first ListView found, or null when there
     * is none.
     */
    private static ListView findListView(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int index = 0; index < group.getChildCount(); index++) {
                ListView found = findListView(group.getChildAt(index));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void switchingVideosOrLeavingAddsAContinueEntryAtThePositionReached() {
        VideoActivity video = openVideo("Pranks", 1);
        idleFor(2000);
        int first = PlayerManager.getInstance().getCurrentPlayer().getCurrentPosition();
        related(video).getChildAt(1).performClick();
        idleFor(1500);
        int second = PlayerManager.getInstance().getCurrentPlayer().getCurrentPosition();
        assertTrue(first > 1000 && second > 1000);
        leave(video);
        ContinueDatabase continueWatching = new ContinueDatabase(video);
        continueWatching.openDatabases();
        Cursor entries = continueWatching.getAllEntries();
        assertEquals(2, entries.getCount());
        entries.moveToFirst();
        assertEquals("4", entries.getString(entries.getColumnIndex("uniq_id")));
        int stored = Integer.parseInt(entries.getString(entries.getColumnIndex("current_duration")));
        assertTrue("released at " + stored, stored >= first && stored < first + 100);
        entries.moveToNext();
        assertEquals("3", entries.getString(entries.getColumnIndex("uniq_id")));
        assertEquals(String.valueOf(second), entries.getString(entries.getColumnIndex("current_duration")));
    }

    @Test
    public void scrollingAwayFloatsThePlayerAndBackGoesToThePlayerFirst() {
        VideoActivity video = openVideo("Animals", 0);
        GiraffePlayer player = PlayerManager.getInstance().getCurrentPlayer();
        drag(related(video), 480, 10);
        drag(related(video), 480, 10);
        assertTrue(((androidx.recyclerview.widget.LinearLayoutManager) related(video).getLayoutManager()).findFirstVisibleItemPosition() > 0);
        assertEquals(GiraffePlayer.DISPLAY_FLOAT, player.getDisplayModel());
        drag(related(video), 10, 480);
        drag(related(video), 10, 480);
        assertEquals(GiraffePlayer.DISPLAY_NORMAL, player.getDisplayModel());

        player.setDisplayModel(GiraffePlayer.DISPLAY_FULL_WINDOW);
        video.onBackPressed();
        assertFalse(video.isFinishing());
        assertEquals(GiraffePlayer.DISPLAY_NORMAL, player.getDisplayModel());
        video.onBackPressed();
        assertTrue(video.isFinishing());
    }

    /** A finger's slow drag, which ends without a fling. */
    private static void drag(View view, float fromY, float toY) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 100, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * step / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 2000, MotionEvent.ACTION_UP, 100, toY, 0));
        idleFor(100);
    }
}
