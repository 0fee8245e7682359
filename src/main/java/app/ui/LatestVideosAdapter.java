/*
 * Shows CategoryDataModel videos as thumbnail tiles with a play button, and streams a chosen video
 * through GiraffePlayer. The tile and the button apply the same rule. A tap plays at once when
 * AdHelper reports ads not blocked and AdState.adInProgress is false. Otherwise it goes through
 * playWithAd, which waits for an interstitial to close or fail before playing. playVideo builds
 * the stream URL by joining MainActivity.mediaBaseUrl with the item's path.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.urmie.funnyvideos.Activity.MainActivity;
import com.example.urmie.funnyvideos.AdUtils.AdHelper;
import com.example.urmie.funnyvideos.AdUtils.AdState;
import com.google.android.gms.ads.AdListener;
import com.mitron.funnyvideo.download.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import tcking.github.com.giraffeplayer2.GiraffePlayer;
import tcking.github.com.giraffeplayer2.Option;
import tcking.github.com.giraffeplayer2.VideoInfo;

import com.example.urmie.funnyvideos.Model.CategoryDataModel;
import app.util.Logger;

public class LatestVideosAdapter extends RecyclerView.Adapter<LatestVideosAdapter.LatestVideoViewHolder> {
    /**
     * The constructor replaces this with the caller's list, kept by reference.
     */
    private List<CategoryDataModel> videoItems = new ArrayList<>();
    private LayoutInflater inflater;
    Activity activity;
    private Context context;

    public LatestVideosAdapter(Context context, List<CategoryDataModel> items, Activity activity) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.videoItems = items;
        this.activity = activity;
    }

    private void playVideo(int position) {
        try {
            // Spaces are replaced after joining, so they are encoded in both the base and the
            // path; for example, "my media/" plus "a b.mp4" gives "my%20media/a%20b.mp4".
            VideoInfo videoInfo = new VideoInfo((MainActivity.mediaBaseUrl + videoItems.get(position).getVideoUrl()).replaceAll(" ", "%20"));
            videoInfo.setTitle(videoItems.get(position).getVideoName());
            videoInfo.addOption(Option.create(4, "infbuf", 1L));
            videoInfo.addOption(Option.create(1, "multiple_requests", 1L));
            videoInfo.setShowTopBar(true);
            // Playback uses the adapter's own context field, not the context argument of
            // playWithAd.
            GiraffePlayer.play(context, videoInfo);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return videoItems.size();
    }

    @Override
    public void onBindViewHolder(LatestVideoViewHolder holder, int position) {
        CategoryDataModel current = videoItems.get(position);

        if (current != null) {
            // The thumbnail URL is loaded exactly as joined, with no space replacement and no
            // surrounding try.
            Picasso.get().load(MainActivity.mediaBaseUrl + current.getVideoThumb()).into(holder.preview);
        }
    }

    // When online, the interstitial comes first and the video starts once it closes.
    public void playWithAd(boolean isLater, boolean play, final Context context, final Activity activity, final int position) {
        // Offline, or with isLater false, the video plays at once. The onAdFailedToLoad override calls back
        // in with isLater false, so it always falls through to direct play and never re-enters the
        // ad branch.
        if (isNetworkAvailable(context)) {
            if (isLater == true) {
                // Playback now waits for one of the two callbacks below, onAdClosed or
                // onAdFailedToLoad.
                AdHelper.createInterstitial(activity).setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Clearing the shared flag lets later taps in any adapter take the direct
                        // path, provided ads are not blocked.
                        AdState.adInProgress = false;
                        playVideo(position);
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        playWithAd(false, false, context, activity, position);
                    }
                });
                return;
            }
            else {
                Logger.log("abc", "1");
            }
        }

        playVideo(position);
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // A missing active network, or one that is not both available and connected, returns
            // false.
            return networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected();
        }
        return false;
    }

    @Override
    public LatestVideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout supplies the preview and play ids that the holder looks up.
        View view = inflater.inflate(R.layout.latest_video_recycler_item, parent, false);
        return new LatestVideoViewHolder(view);
    }

    public class LatestVideoViewHolder extends RecyclerView.ViewHolder {
        ImageView preview;
        Button playButton;

        public LatestVideoViewHolder(View itemView) {
            super(itemView);
            preview = itemView.findViewById(R.id.preview);
            playButton = itemView.findViewById(R.id.play);

            // getAdapterPosition is read at tap time, so the index follows the holder's current
            // place in the list rather than the position at binding.
            playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AdHelper.isAdBlocked(context) == false && AdState.adInProgress == false) {
                        playVideo(getAdapterPosition());
                    }
                    else {
                        playWithAd(true, false, context, activity, getAdapterPosition());
                    }
                }
            });

            // Same rule as the play button, but wrapped in a try, so an exception from the ad
            // helpers is printed instead of escaping the click.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (AdHelper.isAdBlocked(context) == false && AdState.adInProgress == false) {
                            playVideo(getAdapterPosition());
                        }
                        else {
                            playWithAd(true, false, context, activity, getAdapterPosition());
                        }
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

}
