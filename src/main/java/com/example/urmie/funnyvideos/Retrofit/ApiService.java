/*
 * Retrofit builds the implementation; each method returns an unstarted Call that callers enqueue,
 * with paths resolved against the client's base URL.
 */
package com.example.urmie.funnyvideos.Retrofit;

import com.example.urmie.funnyvideos.Model.CategoryDataModel;

import java.util.List;

import app.model.CategoryItem;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The video server's calls. */
public interface ApiService {
    @GET("categories")
    Call<List<CategoryItem>> getCategories();

    /**
     * categoryName becomes the cat_name query parameter.
     */
    @GET("videos")
    Call<List<CategoryDataModel>> getCategoryVideos(@Query("cat_name") String categoryName);

    @GET("latest")
    Call<List<CategoryDataModel>> getLatestVideos();
}
