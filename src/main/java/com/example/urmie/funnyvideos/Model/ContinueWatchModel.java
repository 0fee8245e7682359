/*
 * Holds a partly watched video: id, name, thumbnail, URL, likes, total duration and the position
 * reached, all as strings set through the constructor and changed through setters. Like the other
 * model classes, it builds a static string aj from five character codes held in activity classes.
 */
package com.example.urmie.funnyvideos.Model;

import com.example.urmie.funnyvideos.Activity.BaseActivity;
import com.example.urmie.funnyvideos.Activity.CategoryActivity;
import com.example.urmie.funnyvideos.Activity.ContinueWatchActivity;
import com.example.urmie.funnyvideos.Activity.HistoryActivity;

import encoding.text.parts.shared.codes.CharCodes;

public class ContinueWatchModel {
    /**
     * Joins five decoded one-character strings through toDrawing; their order fixes the order of
     * the characters in aj.
     */
    public static String aj = DataMotel.toDrawing(CharCodes.decode(ContinueWatchActivity.ajFirstChar)) + DataMotel.toDrawing(CharCodes.decode(BaseActivity.ajSecondChar)) + DataMotel.toDrawing(CharCodes.decode(HistoryActivity.ajThirdChar)) + DataMotel.toDrawing(CharCodes.decode(ContinueWatchActivity.ajFourthChar)) + DataMotel.toDrawing(CharCodes.decode(CategoryActivity.ajFifthChar));
    /**
     * Position reached in the video, kept as a string with no unit fixed here.
     */
    private String currentDuration;
    private String duration;
    private String id;
    private String likes;
    private String videoName;
    private String videoThumb;
    private String videoUrl;

    /**
     * Arguments come in a different order from the fields: likes, duration and currentDuration are
     * the last three.
     */
    public ContinueWatchModel(String id, String videoName, String videoThumb, String videoUrl, String likes, String duration, String currentDuration) {
        this.id = id;
        this.videoName = videoName;
        this.videoThumb = videoThumb;
        this.videoUrl = videoUrl;
        this.likes = likes;
        this.duration = duration;
        this.currentDuration = currentDuration;
    }

    public String getCurrentDuration() {
        return this.currentDuration;
    }

    public String getDuration() {
        return this.duration;
    }

    public String getId() {
        return this.id;
    }

    public String getLikes() {
        return this.likes;
    }

    public String getVideoName() {
        return this.videoName;
    }

    /**
     * Returns the value as stored, without the %20 encoding that CategoryDataModel applies.
     */
    public String getVideoThumb() {
        return this.videoThumb;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public void setCurrentDuration(String currentDuration) {
        this.currentDuration = currentDuration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public void setVideoThumb(String videoThumb) {
        this.videoThumb = videoThumb;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
