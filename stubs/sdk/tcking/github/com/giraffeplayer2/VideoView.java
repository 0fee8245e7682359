// Stand-in for the video player library's view (giraffeplayer2): a plain
// black box that holds the video to play and hands out its player.
package tcking.github.com.giraffeplayer2;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VideoView extends FrameLayout {
    PlayerListener listener;
    private VideoInfo videoInfo;
    private GiraffePlayer player;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /** Sets the video to play; its player is made on the next getPlayer(). */
    public VideoView setVideoPath(String path) {
        videoInfo = new VideoInfo(path);
        player = null;
        return this;
    }

    /** Sets the listener of this view's players. */
    public VideoView setPlayerListener(PlayerListener listener) {
        this.listener = listener;
        return this;
    }

    public GiraffePlayer getPlayer() {
        if (player == null || player.isReleased()) {
            player = new GiraffePlayer(getContext(), videoInfo, this);
        }
        return player;
    }

    /** True when this view's player is the current one. */
    public boolean isCurrentActivePlayer() {
        return player != null && PlayerManager.getInstance().getCurrentPlayer() == player;
    }
}
