/*
 * Lists CategoryDataModel videos with name, duration, count and thumbnail, and plays a chosen one
 * in GiraffePlayer. Row and play-button taps store the bound position in selectedIndex and call
 * openVideo, which goes through showAdAndPlay. playVideo reads selectedIndex whenever it finally
 * runs, either at once or after the shared InterstitialAdManager ad closes. A static initializer
 * builds baseUrl once, from MainActivity.serverUrl and ContinueWatchModel.aj, when the class is
 * first loaded.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.urmie.funnyvideos.Activity.MainActivity;
import com.example.urmie.funnyvideos.AdUtils.InterstitialAdManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.mitron.funnyvideo.download.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import tcking.github.com.giraffeplayer2.GiraffePlayer;
import tcking.github.com.giraffeplayer2.Option;
import tcking.github.com.giraffeplayer2.VideoInfo;

import com.example.urmie.funnyvideos.Model.ContinueWatchModel;
import com.example.urmie.funnyvideos.Model.DataMotel;
import com.example.urmie.funnyvideos.Model.CategoryDataModel;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {

    /**
     * Being static, this is computed once per class load and shared by every instance; it takes
     * whatever MainActivity.serverUrl holds at that moment.
     */
    public static String baseUrl;
    private ArrayList<CategoryDataModel> items = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    /**
     * The last tapped row; playVideo reads this field instead of taking a parameter, so the
     * ad-close listener can still play the right video later.
     */
    int selectedIndex;
    Activity activity;

    static {
        String serverUrl = MainActivity.serverUrl;
        String endpoint = ContinueWatchModel.aj;
        DataMotel.addPadding(endpoint);
        // The two strings are joined directly with no separator added, so any slash between them
        // must already be in one of them.
        baseUrl = serverUrl + endpoint;
    }

    public HistoryAdapter(Context context, ArrayList<CategoryDataModel> items, Activity activity) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.activity = activity;
    }

    private void playVideo() {
        // The stored video URL goes to the player as is, with no base URL prepended and no space
        // replacement.
        VideoInfo videoInfo = new VideoInfo(items.get(selectedIndex).getVideoUrl());
        videoInfo.setTitle(items.get(selectedIndex).getVideoName());
        videoInfo.addOption(Option.create(4, "infbuf", 1L));
        videoInfo.addOption(Option.create(1, "multiple_requests", 1L));
        videoInfo.setShowTopBar(true);
        // Only the URL, title and options are passed; no saved position or id goes to the player
        // from here.
        GiraffePlayer.play(context, videoInfo);
    }

    private void openVideo() {
        try {
            // Exceptions from the ad path are already caught inside showAdAndPlay; this outer
            // catch covers anything that escapes it.
            showAdAndPlay(context);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // Shows a loaded interstitial or plays at once; when the ad closes, a new one is loaded and the video plays.
    public void showAdAndPlay(Context context) {
        try {
            if (InterstitialAdManager.interstitialAd != null && InterstitialAdManager.interstitialAd.isLoaded()) {
                InterstitialAdManager.interstitialAd.show();
            }
            else {
                playVideo();
            }
            InterstitialAdManager.interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    InterstitialAdManager.interstitialAd.loadAd(new AdRequest.Builder().build());
                    playVideo();
                }
            });
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(final HistoryViewHolder holder, final int position) {
        CategoryDataModel current = items.get(position);

        if (current != null) {
            try {
                holder.videoName.setText(current.getVideoName());
                holder.duration.setText(current.getDuration());
                holder.count.setText(current.getViewCount());
                // Spaces are replaced in the base URL only; the thumbnail path is appended
                // unchanged.
                Picasso.get().load(MainActivity.mediaBaseUrl.replaceAll(" ", "%20") + current.getVideoThumb()).into(holder.thumbnail);
                // The row and the button both capture the bound position and set selectedIndex
                // before openVideo, so either starts the same video.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectedIndex = position;
                        openVideo();
                    }
                });
                holder.playButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectedIndex = position;
                        openVideo();
                    }
                });
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the continue-watch row layout, so the holder looks up the same view ids as
        // ContinueWatchAdapter.
        View view = inflater.inflate(R.layout.continue_watch_recycler_item, parent, false);
        return new HistoryViewHolder(view);
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView thumbnail;
        TextView videoName;
        TextView duration;
        TextView count;
        Button playButton;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.preview);
            videoName = itemView.findViewById(R.id.video_name);
            duration = itemView.findViewById(R.id.duration);
            count = itemView.findViewById(R.id.count);
            playButton = itemView.findViewById(R.id.play);
        }

        @Override
        public void onClick(View view) {
            if (view == itemView || view == playButton) {
                openVideo();
            }
        }
    }
}
