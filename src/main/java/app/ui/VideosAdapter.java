/*
 * Shows videos as a grid of tiles, each with name, views, duration and thumbnail. A tap opens
 * VideoActivity with the whole list and the tapped position. Depending on AdHelper and AdState,
 * the tap either opens the activity at once or goes through playVideo, which may first show an
 * interstitial ad. AdState.adInProgress is shared state that the ad callback clears.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.urmie.funnyvideos.AdUtils.AdHelper;
import com.example.urmie.funnyvideos.AdUtils.AdState;
import com.example.urmie.funnyvideos.Activity.MainActivity;
import com.example.urmie.funnyvideos.Activity.VideoActivity;
import com.google.android.gms.ads.AdListener;
import com.mitron.funnyvideo.download.R;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.example.urmie.funnyvideos.Model.CategoryDataModel;
import app.util.Logger;

public class VideosAdapter extends RecyclerView.Adapter<VideosAdapter.VideoViewHolder> {

    private Context context;
    private Activity activity;
    private LayoutInflater inflater;
    private List<CategoryDataModel> videos = new ArrayList<>();

    public VideosAdapter(Context context, List<CategoryDataModel> videos, Activity activity) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.videos = videos;
        this.activity = activity;
    }

    /**
     * Uses the adapter's own context, not the one passed to playVideo. The cast needs a
     * Serializable list such as ArrayList; any failure here, including a failed cast, is printed
     * and no activity opens.
     */
    private void startVideoActivity(int position){

        try {
            Intent intent = new Intent(context, VideoActivity.class);
            intent.putExtra("arraylist", (Serializable) videos);
            intent.putExtra("position", position);
            context.startActivity(intent);
        }catch (Exception e){e.printStackTrace();}



    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        final CategoryDataModel videoItem = videos.get(position);
        if (videoItem != null) {
            try {

                holder.videoName.setText(videoItem.getVideoName());
                holder.views.setText(videoItem.getViewCount() + " views");
                holder.duration.setText(videoItem.getDuration());
                Picasso.get().load(MainActivity.serverUrl.replaceAll(" ", "%20")+videoItem.getVideoThumb()).into(holder.preview);

            }catch (Exception e){e.printStackTrace();}

        }
    }

    /**
     * Only the path with network and showAd true returns early and waits for the ad. Every other
     * path starts VideoActivity right away.
     */
    public void playVideo(final boolean showAd, final boolean skipAdOnError, final Context context,final Activity activity, final int position){

        if (isNetworkAvailable(context)){
            // The activity starts only from the ad callbacks. After a close, adInProgress is
            // cleared first, so the next tap can go straight through.
            if(showAd){

                // The video starts once the ad is done; if the ad fails, retry without it
                AdHelper.createInterstitial(activity).setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        AdState.adInProgress = false;
                        startVideoActivity(position);

                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Retrying with showAd false skips the ad branch and falls through to
                        // startVideoActivity, so a failed ad still plays the video.
                        playVideo(false,false, context,activity,position);
                    }
                });
                return;

            }

            Logger.log("abc","1");
        }
        startVideoActivity(position);
    }

    public boolean isNetworkAvailable(Context context)
    {
        // True only when there is an active network and it is both available and connected; a
        // missing ConnectivityManager or no active network gives false.
        boolean connected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo nInfo = connectivityManager.getActiveNetworkInfo();
            if (nInfo != null && nInfo.isAvailable() && nInfo.isConnected()) {
                connected = true;
            }
        }

        return connected;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View v = inflater.inflate(R.layout.videos_recycler_item, parent, false);
        VideoViewHolder viewHolder = new VideoViewHolder(v);
        // Tiles get a minimum width and height of half the parent's measured width; a parent 1080
        // px wide gives 540 by 540. A parent not yet measured reports 0, which sets no minimum.
        int x = parent.getMeasuredWidth();
        x = x/2;

        v.setMinimumHeight(x);
        v.setMinimumWidth(x);

        return viewHolder;
    }

    /** The video item's view holder */
    public class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView preview;
        TextView videoName, views, duration;
        Button play1Button,play2Button;

        /** @param itemView The item view */
        public VideoViewHolder(final View itemView) {
            super(itemView);

            preview = itemView.findViewById(R.id.preview);
            videoName = itemView.findViewById(R.id.video_name);
            views = itemView.findViewById(R.id.views);
            duration = itemView.findViewById(R.id.duration);

            play1Button = itemView.findViewById(R.id.play1);
            play2Button = itemView.findViewById(R.id.play2);
            // Both buttons must exist in videos_recycler_item, as they are used without null
            // checks.
            play1Button.setOnClickListener(this);
            play2Button.setOnClickListener(this);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            if (view == play1Button || view == itemView || view == play2Button ) {
                try {

                    // Opens the video directly only when isAdBlocked returns false and no ad is in
                    // progress; otherwise it calls playVideo with showAd true. Errors are printed
                    // and swallowed.
                    if (!AdHelper.isAdBlocked(context) && !AdState.adInProgress)
                        startVideoActivity(getAdapterPosition());
                    else
                        playVideo(true, false, context,activity,getAdapterPosition());
                }catch (Exception e){e.printStackTrace();}
            }
        }

    }
}
