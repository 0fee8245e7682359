/*
 * Shows related videos in a RecyclerView, with a header row at position 0 and videos after it.
 * Position p above 0 maps to videos.get(p - 1), so the list needs one more row than there are
 * videos. Each video row shows a name, view count and thumbnail. Tapping a row or its play button
 * reports the video to OnVideoActionListener, and the option icon opens a menu whose download and
 * share choices also go to that listener.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.urmie.funnyvideos.Activity.MainActivity;
import com.mitron.funnyvideo.download.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import com.example.urmie.funnyvideos.Model.DataMotel;
import com.example.urmie.funnyvideos.Model.CategoryDataModel;
import tcking.github.com.giraffeplayer2.VideoView;
import tcking.github.com.giraffeplayer2.DefaultPlayerListener;
import tcking.github.com.giraffeplayer2.GiraffePlayer;
import tcking.github.com.giraffeplayer2.PlayerListener;

public class RelatedVideosAdapter extends RecyclerView.Adapter<RelatedVideosAdapter.RelatedViewHolder> {
    Context context;
    public LayoutInflater inflater;
    private ArrayList<CategoryDataModel> videos = new ArrayList<>();
    public OnVideoActionListener listener;

    /**
     * Shared by every row that has a video_view; it shows a short toast with the video URI when
     * playback is preparing and again when it completes.
     */
    private PlayerListener playerListener = new DefaultPlayerListener() {
        @Override
        public void onPreparing(GiraffePlayer player) {
            Toast.makeText(context, "start playing:" + player.getVideoInfo().getUri(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCompletion(GiraffePlayer player) {
            Toast.makeText(context, "play completion:" + player.getVideoInfo().getUri(), Toast.LENGTH_SHORT).show();
        }
    };

    /** Receives video clicks and the download and share actions of the option menu */
    public interface OnVideoActionListener {
        /** Called when a video is selected */
        void onVideoClick(CategoryDataModel videoItem);

        /** Called with the video link to download */
        void onDownload(String downloadLink);

        /** Called with the video link to share */
        void onShare(String shareLink);
    }

    static {
        // Runs once when the class is loaded, before any adapter instance exists.
        DataMotel.addPadding(CategoryDataModel.av);
    }

    /** Create the adapter
     *
     * @param context The UI context
     * @param videos The list of {@link CategoryDataModel} objects to show
     * @param listener The listener for clicks, download and share requests
     */
    public RelatedVideosAdapter(Context context, ArrayList<CategoryDataModel> videos, OnVideoActionListener listener) {
        this.context = context ;
        inflater = LayoutInflater.from(context);
        this.videos = videos;
        this.listener = listener;

    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty list still shows one row.
        return videos.size()+1;
    }

    @NonNull
    @Override
    public RelatedVideosAdapter.RelatedViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View v = null;
        // getItemViewType only returns 0 or 1, so v is always set here. A new view type would need
        // its own case, or the holder would be built with a null view and fail.
        switch (viewType) {
            case 0:
                v = inflater.inflate(R.layout.zero_position_item, viewGroup, false);
                break;
            case 1:
                v = inflater.inflate(R.layout.related_recycler_item, viewGroup, false);
                break;
        }
        return new RelatedVideosAdapter.RelatedViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RelatedVideosAdapter.RelatedViewHolder relatedViewHolder, int position){
        switch (getItemViewType(position)) {
            case 0:
                break;
            case 1:
                final CategoryDataModel videoItem = videos.get(position-1);
                if (videoItem != null) {
                    try {
                        final String shareLink;

                            // The server URL has each space replaced by %20, then the video's
                            // relative path is added, so "media dir/" plus "a.mp4" gives
                            // "media%20dir/a.mp4". The thumbnail URL below is built the same way.
                            shareLink = MainActivity.serverUrl.replaceAll(" ", "%20") + videoItem.getVideoUrl();

                        relatedViewHolder.videoName.setText(videoItem.getVideoName());
                        relatedViewHolder.viewCount.setText(videoItem.getViewCount() + " views");

                        // Picasso loads the thumbnail in the background and sets it on preview
                        // when it arrives. Any exception in this block is printed, which can leave
                        // the row only partly filled.
                        Picasso.get().load(MainActivity.serverUrl.replaceAll(" ", "%20")+videoItem.getVideoThumb()).into(relatedViewHolder.preview);
                        relatedViewHolder.optionMenu.setOnClickListener(new MoreOptionsClickListener(this,relatedViewHolder,shareLink));
                    }catch (Exception e){ e.printStackTrace(); }
                }
                break;
        }
    }

    // The first row is the header item, the videos follow it
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * The video item's view holder
     */
    public class RelatedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView preview;
        TextView videoName, viewCount;
        Button playButton;
        ImageView optionMenu;
        private VideoView videoView;

        /** @param itemView The root view of the row */
        public RelatedViewHolder(final View itemView) {
            super(itemView);

            // The header layout is built by this same holder, so views missing from a layout come
            // back null. Only videoView and playButton are null-checked before use.
            preview = itemView.findViewById(R.id.preview);
            videoName = itemView.findViewById(R.id.video_name);
            viewCount = itemView.findViewById(R.id.view_count);
            playButton = itemView.findViewById(R.id.play);
            optionMenu = itemView.findViewById(R.id.optionmenu);

            videoView = itemView.findViewById(R.id.video_view);

            if (videoView != null) {
                videoView.setPlayerListener(playerListener);
            }

            if (playButton != null) {
                playButton.setOnClickListener(this);
            }

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Nothing is reported unless getAdapterPosition() is above 0, and the video index is getAdapterPosition() minus one,
            // which matches the header offset in onBindViewHolder.
            if (view == itemView || view == playButton) {
                if (getAdapterPosition() > 0)
                    listener.onVideoClick(videos.get(getAdapterPosition()-1));
            }
        }
    }
}
