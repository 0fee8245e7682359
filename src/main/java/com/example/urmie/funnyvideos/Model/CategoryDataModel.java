/*
 * Holds one video record as Gson deserializes it, with each @SerializedName mapping a JSON key to
 * a field, plus plain getters and setters. The two URL getters replace spaces with %20 and store
 * the result back, so the first read changes the object. A static string av is assembled at class
 * load from five character codes kept in activity classes.
 */
package com.example.urmie.funnyvideos.Model;

import com.example.urmie.funnyvideos.Activity.CategoryActivity;
import com.example.urmie.funnyvideos.Activity.ContinueWatchActivity;
import com.example.urmie.funnyvideos.Activity.HistoryActivity;
import com.example.urmie.funnyvideos.Activity.PlayerActivity;
import com.example.urmie.funnyvideos.Activity.VideoActivity;
import com.google.gson.annotations.SerializedName;

import encoding.text.parts.shared.codes.CharCodes;

import java.io.Serializable;

public class CategoryDataModel implements Serializable {
    /**
     * Each part decodes one code and turns it into a one-character string through toDrawing. The
     * order of the five parts sets the order of the characters.
     */
    public static String av = DataMotel.toDrawing(CharCodes.decode(PlayerActivity.avFirstChar)) + DataMotel.toDrawing(CharCodes.decode(VideoActivity.avSecondChar)) + DataMotel.toDrawing(CharCodes.decode(ContinueWatchActivity.avThirdChar)) + DataMotel.toDrawing(CharCodes.decode(CategoryActivity.avFourthChar)) + DataMotel.toDrawing(CharCodes.decode(HistoryActivity.avFifthChar));


    @SerializedName("id")
    private String id;
    @SerializedName("cat_name")
    private String category_name;
    @SerializedName("video_name")
    private String video_name;
    @SerializedName("vthumb")
    private String video_thumb;
    @SerializedName("videourl")
    private String video_url;
    /**
     * Counts and duration stay strings exactly as received; nothing here parses them as numbers.
     */
    @SerializedName("views")
    private String views;
    @SerializedName("vlikes")
    private String vlikes;
    @SerializedName("vduration")
    private String vduration;

    public CategoryDataModel(String id, String category_name, String video_name, String video_thumb, String video_url, String views, String vlikes, String vduration) {
        this.id = id;
        this.category_name = category_name;
        this.video_name = video_name;
        this.video_thumb = video_thumb;
        this.video_url = video_url;
        this.views = views;
        this.vlikes = vlikes;
        this.vduration = vduration;
    }

    public String getCategoryName() {
        return category_name;
    }

    public String getDuration() {
        return vduration;
    }

    public String getId() {
        return id;
    }

    public String getLikeCount() {
        return vlikes;
    }

    public String getVideoName() {
        return video_name;
    }

    public String getVideoThumb() {
        // Null, empty or whitespace-only values come back unchanged. Otherwise each space becomes
        // %20, so "a b.jpg" gives "a%20b.jpg", and that value is written back, so later calls find
        // no spaces.
        if (!(video_thumb == null || video_thumb.trim().isEmpty()) && video_thumb.contains(" ")) {
            video_thumb = video_thumb.replaceAll(" ", "%20");
        }
        return video_thumb;
    }

    public String getVideoUrl() {
        // Applies the same space encoding and write-back as getVideoThumb.
        if (!(video_url == null || video_url.trim().isEmpty()) && video_url.contains(" ")) {
            video_url = video_url.replaceAll(" ", "%20");
        }
        return video_url;
    }

    public String getViewCount() {
        return views;
    }

    public void setCategoryName(String category_name) {
        this.category_name = category_name;
    }

    public void setDuration(String vduration) {
        this.vduration = vduration;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLikeCount(String vlikes) {
        this.vlikes = vlikes;
    }

    public void setVideoName(String video_name) {
        this.video_name = video_name;
    }

    public void setVideoThumb(String video_thumb) {
        this.video_thumb = video_thumb;
    }

    /**
     * Stores the raw value; the encoding happens on the next getVideoUrl call.
     */
    public void setVideoUrl(String video_url) {
        this.video_url = video_url;
    }

    public void setViewCount(String views) {
        this.views = views;
    }
}
