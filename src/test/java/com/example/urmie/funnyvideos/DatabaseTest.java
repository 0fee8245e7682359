/*
 * Exercises the three SQLite stores directly on the test application context, with no screen
 * involved. The tests cover repeated favourites, history rows where the first insert wins, and
 * continue-watching progress that updates, ignores unknown ids and deletes.
 */
package com.example.urmie.funnyvideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.db.ContinueDatabase;
import app.db.HistoryDatabase;
import app.db.LikeDatabase;

public class DatabaseTest extends AppTest {
    @Test
    public void aFavouriteIsClearedWhateverTimesItWasSet() {
        LikeDatabase likes = new LikeDatabase(RuntimeEnvironment.getApplication());
        likes.openDatabases();
        // Set twice and deleted once, the id must end unset; an id never set reads false.
        likes.setFavorite("7", true);
        likes.setFavorite("7", true);
        assertTrue(likes.isFavorite("7"));
        assertFalse(likes.isFavorite("8"));
        likes.deleteFavorite("7");
        assertFalse(likes.isFavorite("7"));
    }

    @Test
    public void historyKeepsTheFirstDetailsOfAVideo() {
        HistoryDatabase history = new HistoryDatabase(RuntimeEnvironment.getApplication());
        history.openDatabases();
        history.insertEntry("1", "Animals", "First", "t.png", "u.mp4", "10", "1", "0:05");
        // A second insert with id 1 must neither add a row nor replace the first one's details, so
        // 3 inserts give 2 rows.
        history.insertEntry("1", "Animals", "Second", "t.png", "u.mp4", "20", "2", "0:05");
        history.insertEntry("2", "Kids", "Other", "t.png", "v.mp4", "30", "3", "0:07");
        Cursor cursor = history.getAllEntries();
        assertEquals(2, cursor.getCount());
        // The first row is expected to be id 1, in insertion order.
        cursor.moveToFirst();
        assertEquals("First", cursor.getString(cursor.getColumnIndex("video_name")));
        assertEquals("Animals", cursor.getString(cursor.getColumnIndex("cat_name")));
    }

    @Test
    public void continueKeepsProgressUntilUpdatedOrDeleted() {
        ContinueDatabase store = new ContinueDatabase(RuntimeEnvironment.getApplication());
        store.openDatabases();
        store.insertEntry("1", "Cat", "t.png", "u.mp4", "34", "0:06", "1000");
        // The later insert with 0 is ignored, so the progress stays 1000.
        store.insertEntry("1", "Cat", "t.png", "u.mp4", "34", "0:06", "0");
        assertEquals("1000", progressOf(store, "1"));
        store.updateDuration("1", "2500");
        // Updating the unknown id 9 must not create a row; the count stays 1.
        store.updateDuration("9", "4000");
        assertEquals("2500", progressOf(store, "1"));
        assertEquals(1, store.getAllEntries().getCount());
        store.deleteEntry("1");
        assertEquals(0, store.getAllEntries().getCount());
    }

    private static String progressOf(ContinueDatabase store, String id) {
        // Scans every row for the matching uniq_id and returns null when none matches.
        Cursor cursor = store.getAllEntries();
        while (cursor.moveToNext()) {
            if (cursor.getString(cursor.getColumnIndex("uniq_id")).equals(id)) {
                return cursor.getString(cursor.getColumnIndex("current_duration"));
            }
        }
        return null;
    }
}
