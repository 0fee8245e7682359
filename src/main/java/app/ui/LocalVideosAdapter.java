/*
 * Shows video files from a list of file paths as square grid cells with a name and a frame
 * thumbnail, and opens the tapped file in LocalVideoActivity. Thumbnails are taken from the files
 * with ThumbnailUtils during binding, not loaded over the network. Taps on either play button or
 * on the cell go through one onClick. That onClick opens the file at once, or, when ads are
 * blocked or one is in progress, goes through playWithAd. playWithAd's listener clears
 * AdState.adInProgress and opens the file whether the ad closes or fails to load.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.urmie.funnyvideos.Activity.LocalVideoActivity;
import com.example.urmie.funnyvideos.AdUtils.AdHelper;
import com.example.urmie.funnyvideos.AdUtils.AdState;
import com.google.android.gms.ads.AdListener;
import com.mitron.funnyvideo.download.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.util.Logger;

public class LocalVideosAdapter extends RecyclerView.Adapter<LocalVideosAdapter.LocalVideoViewHolder> {
    /**
     * Each entry is a file path string, passed unchanged to File, to ThumbnailUtils and to the
     * "path" extra.
     */
    private List<String> paths = new ArrayList<>();
    private LayoutInflater inflater;
    private Activity activity;
    private Context context;

    public LocalVideosAdapter(Context context, List<String> items, Activity activity) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.paths = items;
        this.activity = activity;
    }

    private void openLocalVideo(int position) {
        try {
            Intent intent = new Intent(context, LocalVideoActivity.class);
            // LocalVideoActivity receives the raw path under "path"; an out-of-range position
            // makes get throw, and the catch below skips the launch.
            intent.putExtra("path", paths.get(position));
            context.startActivity(intent);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    @Override
    public void onBindViewHolder(LocalVideoViewHolder holder, int position) {
        String current = paths.get(position);

        if (current != null) {
            try {
                File file = new File(current);
                // Only the last path segment is shown, with %20 turned back into spaces; for
                // example, "/x/my%20clip.mp4" shows "my clip.mp4".
                holder.videoName.setText(file.getName().replaceAll("%20", " "));
                // These two fields are hidden on every bind; this adapter never fills them.
                holder.views.setVisibility(View.GONE);
                holder.duration.setVisibility(View.GONE);
                // The frame is decoded on the thread running the bind; for a path that is not a
                // readable video the result is null, and the preview is left as it was.
                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(current, MediaStore.Images.Thumbnails.MINI_KIND);
                if (bitmap != null) {
                    holder.preview.setImageBitmap(bitmap);
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // When online, the interstitial comes first and the video opens once it closes.
    public void playWithAd(boolean isLater, boolean play, final Context context, final Activity activity, final int position) {
        // Offline, or with isLater false, the video opens at once. If the ad fails, the onAdFailedToLoad
        // override clears the shared flag and opens the video all the same.
        if (isNetworkAvailable(context)) {
            if (isLater == true) {
                AdHelper.createInterstitial(activity).setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        AdState.adInProgress = false;
                        openLocalVideo(position);
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Clearing the flag on failure as well as on close keeps a failed ad from
                        // leaving adInProgress set, and the video still opens.
                        AdState.adInProgress = false;
                        openLocalVideo(position);
                    }
                });
                return;
            }
            else {
                Logger.log("abc", "1");
            }
        }

        openLocalVideo(position);
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected();
        }
        return false;
    }

    @Override
    public LocalVideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.videos_recycler_item, parent, false);
        LocalVideoViewHolder myViewHolder = new LocalVideoViewHolder(view);
        // Half the parent's measured width becomes a minimum for both sides; a 1080 px parent, for
        // example, gives cells at least 540 by 540. Before the parent is measured its width is 0,
        // so no minimum applies.
        int width = parent.getMeasuredWidth() / 2;
        view.setMinimumHeight(width);
        view.setMinimumWidth(width);
        return myViewHolder;
    }

    public class LocalVideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView preview;
        TextView videoName;
        TextView views;
        TextView duration;
        Button playButton1;
        Button playButton2;

        public LocalVideoViewHolder(View itemView) {
            super(itemView);
            preview = itemView.findViewById(R.id.preview);
            videoName = itemView.findViewById(R.id.video_name);
            views = itemView.findViewById(R.id.views);
            duration = itemView.findViewById(R.id.duration);
            playButton1 = itemView.findViewById(R.id.play1);
            playButton2 = itemView.findViewById(R.id.play2);
            // The holder is the listener for all three views, and onClick checks which one was
            // tapped by identity.
            playButton1.setOnClickListener(this);
            playButton2.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (view == playButton1 || view == itemView || view == playButton2) {
                try {
                    // Direct opening needs isAdBlocked to return false and no ad in progress;
                    // otherwise the ad path runs with isLater true.
                    if (AdHelper.isAdBlocked(context) == false && AdState.adInProgress == false) {
                        openLocalVideo(getAdapterPosition());
                    }
                    else {
                        playWithAd(true, false, context, activity, getAdapterPosition());
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
