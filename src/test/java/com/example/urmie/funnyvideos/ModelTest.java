/*
 * Checks two things without a screen: how VideoActivity.formatCount shortens counts, and how
 * CategoryDataModel's getters percent-encode the spaces in paths.
 */
package com.example.urmie.funnyvideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.example.urmie.funnyvideos.Activity.VideoActivity;
import com.example.urmie.funnyvideos.Model.CategoryDataModel;

import org.junit.Test;

public class ModelTest extends AppTest {
    @Test
    public void countsArePlainBelowAThousandThenShortened() {
        assertEquals("999", VideoActivity.formatCount(999));
        assertEquals("-1", VideoActivity.formatCount(-1));
        assertEquals("1.5k", VideoActivity.formatCount(1500));
        assertEquals("2k", VideoActivity.formatCount(2000));
        assertEquals("2.3M", VideoActivity.formatCount(2_340_000));
    }

    @Test
    public void pathsHaveTheirSpacesEncodedWhenRead() {
        CategoryDataModel video = new CategoryDataModel("1", "Kids", "Baby", "thumbs/a b.png", "videos/a b.mp4", "1", "1", "0:05");
        assertEquals("thumbs/a%20b.png", video.getVideoThumb());
        assertEquals("videos/a%20b.mp4", video.getVideoUrl());
        video.setVideoUrl(null);
        assertNull(video.getVideoUrl());
        // A value that is only blanks comes back unchanged rather than encoded, and null stays
        // null.
        video.setVideoUrl("  ");
        assertEquals("  ", video.getVideoUrl());
    }
}
