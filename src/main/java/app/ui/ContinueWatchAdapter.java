/*
 * Shows the continue-watching entries stored in ContinueDatabase and resumes a chosen video in
 * PlayerActivity at its saved position. All rows are read once in the constructor into videoItems,
 * so later database changes are not seen by an existing adapter instance. A tap on the row or its
 * play button either plays at once or goes through playWithAd. playWithAd waits for an
 * interstitial from AdHelper to close and clears the shared AdState.adInProgress flag before
 * playing. playVideo packs the video, its id and its saved position into the intent for
 * PlayerActivity.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.urmie.funnyvideos.Activity.MainActivity;
import com.example.urmie.funnyvideos.Activity.PlayerActivity;
import com.example.urmie.funnyvideos.AdUtils.AdHelper;
import com.example.urmie.funnyvideos.AdUtils.AdState;
import com.google.android.gms.ads.AdListener;
import com.mitron.funnyvideo.download.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import tcking.github.com.giraffeplayer2.Option;
import tcking.github.com.giraffeplayer2.VideoInfo;

import app.db.ContinueDatabase;
import com.example.urmie.funnyvideos.Model.ContinueWatchModel;
import app.util.Logger;

public class ContinueWatchAdapter extends RecyclerView.Adapter<ContinueWatchAdapter.ContinueWatchViewHolder> {
    /**
     * Filled only by the constructor, from database rows in cursor order.
     */
    private ArrayList<ContinueWatchModel> videoItems = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Passed to AdHelper.createInterstitial when the ad path is taken.
     */
    Activity activity;
    private ContinueDatabase databaseHelper;
    private Context context;

    public ContinueWatchAdapter(Context context, Activity activity) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.activity = activity;
        try {
            // The database is opened, read fully and closed again inside the constructor, and
            // nothing keeps it open afterwards; a failure part way through leaves the list with
            // only the rows read so far, possibly none.
            databaseHelper = new ContinueDatabase(this.context);
            databaseHelper.openDatabases();

            Cursor cursor = databaseHelper.getAllEntries();
            Logger.log("cursor=== ", "==" + cursor);

            if (cursor != null) {
                try {
                    Logger.log("cursor=== ", "moveToFirst==" + cursor.moveToFirst());

                    // On an empty result, moveToFirst returns false, so the loop never runs and
                    // the list stays empty.
                    if (cursor.moveToFirst()) {
                        do {
                            // Each row has its own try, so a row whose read fails is skipped and
                            // iteration moves on to the next row.
                            try {
                                cursor.getInt(cursor.getColumnIndex("id"));
                                String uniqId = cursor.getString(cursor.getColumnIndex("uniq_id"));
                                String name = cursor.getString(cursor.getColumnIndex("video_name"));
                                String thumb = cursor.getString(cursor.getColumnIndex("video_thumb"));
                                String videoUrl = cursor.getString(cursor.getColumnIndex("video_url"));
                                String likes = cursor.getString(cursor.getColumnIndex("likes"));
                                String duration = cursor.getString(cursor.getColumnIndex("duration"));
                                String currentDuration = cursor.getString(cursor.getColumnIndex("current_duration"));
                                // Every field is stored as the string read from the row;
                                // current_duration is only parsed as an integer later, in
                                // playVideo.
                                videoItems.add(new ContinueWatchModel(uniqId, name, thumb, videoUrl, likes, duration, currentDuration));
                            }
                            catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        while (cursor.moveToNext());
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                // Closing the cursor after the outer catch releases it even when iteration failed.
                cursor.close();
            }
            databaseHelper.close();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void playVideo(int position) {
        try {
            // The position comes from getAdapterPosition; RecyclerView.NO_POSITION (-1) makes get
            // throw, and the catch below means nothing plays.
            VideoInfo videoInfo = new VideoInfo(videoItems.get(position).getVideoUrl());
            videoInfo.setTitle(videoItems.get(position).getVideoName());

            videoInfo.addOption(Option.create(4, "infbuf", 1L));
            videoInfo.addOption(Option.create(1, "multiple_requests", 1L));

            videoInfo.setShowTopBar(true);
            Log.d("---->", videoItems.get(position).getCurrentDuration());

            Intent intent = new Intent(context, PlayerActivity.class);
            // Starting an activity from a non-Activity Context requires FLAG_ACTIVITY_NEW_TASK, so
            // setting it lets any Context held by the adapter launch the player.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("videoInfo", videoInfo);
            intent.putExtra("id", videoItems.get(position).getId());
            // The saved position is sent as an int; a stored value such as "12.5" or an empty
            // string makes parseInt throw, and the catch then skips starting the player.
            intent.putExtra("duration", Integer.parseInt(videoItems.get(position).getCurrentDuration()));
            context.startActivity(intent);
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
    public void onBindViewHolder(final ContinueWatchViewHolder holder, final int position) {
        ContinueWatchModel current = videoItems.get(position);

        if (current != null) {
            try {
                holder.videoName.setText(current.getVideoName());
                holder.duration.setText(current.getDuration());
                holder.views.setText(current.getLikes());
                // Only the base URL has spaces replaced; the thumbnail path is appended as stored.
                Picasso.get().load(MainActivity.mediaBaseUrl.replaceAll(" ", "%20") + current.getVideoThumb()).into(holder.thumbnail);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // When online, the interstitial comes first and the video starts once it closes.
    public void playWithAd(boolean isLater, boolean play, final Context context, final Activity activity, final int position) {
        // Offline, or with isLater false, the video plays at once. The onAdFailedToLoad override calls back
        // in with isLater false, so it always falls through to direct play and never re-enters the
        // ad branch.
        if (isNetworkAvailable(context)) {
            // Returning after attaching the listener means playback in this branch happens only
            // from a callback, once the ad closes or fails to load.
            if (isLater == true) {
                AdHelper.createInterstitial(activity).setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Clearing the shared flag when the ad closes lets a later tap in any
                        // adapter take the direct path, provided ads are not blocked.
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
            // All three checks must pass, so a network that exists but is not yet connected counts
            // as unavailable.
            return networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected();
        }
        return false;
    }

    @Override
    public ContinueWatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.continue_watch_recycler_item, parent, false);
        return new ContinueWatchViewHolder(view);
    }

    public class ContinueWatchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView thumbnail;
        TextView videoName;
        TextView duration;
        TextView views;
        Button playButton;

        public ContinueWatchViewHolder(View itemView) {
            super(itemView);
            videoName = itemView.findViewById(R.id.video_name);
            duration = itemView.findViewById(R.id.duration);
            views = itemView.findViewById(R.id.count);
            thumbnail = itemView.findViewById(R.id.preview);
            playButton = itemView.findViewById(R.id.play);

            // The holder listens for both the row and the button, and onClick tells them apart by
            // identity.
            itemView.setOnClickListener(this);
            playButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            try {
                if (view == itemView || view == playButton) {
                    // Direct play needs isAdBlocked to return false and no ad to be in progress;
                    // if either condition fails, the ad path is taken with isLater true.
                    if (AdHelper.isAdBlocked(context) == false && AdState.adInProgress == false) {
                        playVideo(getAdapterPosition());
                    }
                    else {
                        playWithAd(true, false, context, activity, getAdapterPosition());
                    }
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
