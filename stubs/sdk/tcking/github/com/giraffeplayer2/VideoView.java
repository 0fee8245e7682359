// Stand-in for the video player library's view (giraffeplayer2, as the app calls it): a plain
// black box that holds the video to play and hands out its player.
package tcking.github.com.giraffeplayer2;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VideoView extends FrameLayout {
    h listener;
    private o videoInfo;
    private d_2 player;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /** Sets the video to play; its player is made on the next getPlayer(). */
    public VideoView a(String path) {
        videoInfo = new o(path);
        player = null;
        return this;
    }

    /** Sets the listener of this view's players. */
    public VideoView a(h listener) {
        this.listener = listener;
        return this;
    }

    public d_2 getPlayer() {
        if (player == null || player.isReleased()) {
            player = new d_2(getContext(), videoInfo, this);
        }
        return player;
    }

    /** True when this view's player is the current one. */
    public boolean b() {
        return player != null && i.g().getCurrentPlayer() == player;
    }
}
