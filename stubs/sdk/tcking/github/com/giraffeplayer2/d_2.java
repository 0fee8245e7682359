// Stand-in for the video player library's player (giraffeplayer2, as the app calls it), over
// android.media.MediaPlayer. Each player plays one video info; its listener hears each event after
// the call that caused it, as a real player's does. A player whose screen closes is released.
package tcking.github.com.giraffeplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public class d_2 {
    public static final int DISPLAY_NORMAL = 0;
    public static final int DISPLAY_FULL_WINDOW = 1;
    public static final int DISPLAY_FLOAT = 2;

    private final o videoInfo;
    private final VideoView videoView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private boolean prepared;
    private boolean released;
    private int pendingSeek;
    private int releasedPosition;
    private int displayModel = DISPLAY_NORMAL;

    d_2(Context context, o videoInfo, VideoView videoView) {
        this.videoInfo = videoInfo;
        this.videoView = videoView;
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        k();
                    }
                }
            });
        }
    }

    /** Plays a video with no view of the app's, through the player manager. */
    public static void b(Context context, o videoInfo) {
        new d_2(context, videoInfo, null).start();
    }

    private h listener() {
        return videoView != null && videoView.listener != null ? videoView.listener : new c_2();
    }

    /** The video info it plays. */
    public o e() {
        return videoInfo;
    }

    /** Prepares the video when needed and plays it; it becomes the current player. */
    public void start() {
        if (released) {
            return;
        }
        i.g().setCurrentPlayer(this);
        if (mediaPlayer != null) {
            if (prepared) {
                mediaPlayer.start();
                handler.post(() -> listener().d(this));
            }
            return;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (pendingSeek > 0) {
                mp.seekTo(pendingSeek);
            }
            listener().g(this);
            mp.start();
            listener().d(this);
        });
        mediaPlayer.setOnCompletionListener(mp -> listener().f(this));
        mediaPlayer.setOnErrorListener((mp, what, extra) -> listener().a(this, what, extra));
        try {
            mediaPlayer.setDataSource(videoInfo.i().toString());
            mediaPlayer.prepareAsync();
            handler.post(() -> listener().c(this));
        } catch (Exception e) {
            handler.post(() -> listener().a(this, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0));
        }
    }

    /** Releases the player; the position reached stays readable. */
    public void k() {
        if (released) {
            return;
        }
        releasedPosition = getCurrentPosition();
        released = true;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        if (i.g().getCurrentPlayer() == this) {
            i.g().setCurrentPlayer(null);
        }
        handler.post(() -> listener().b(this));
    }

    /** Sets the display model: normal, full window or float. */
    public void e(int displayModel) {
        int old = this.displayModel;
        this.displayModel = displayModel;
        if (old != displayModel) {
            handler.post(() -> listener().b(old, displayModel));
        }
    }

    public int getDisplayModel() {
        return displayModel;
    }

    public void seekTo(int position) {
        if (prepared && !released) {
            mediaPlayer.seekTo(position);
        } else {
            pendingSeek = position;
        }
    }

    public int getCurrentPosition() {
        if (released) {
            return releasedPosition;
        }
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return prepared && !released ? mediaPlayer.getDuration() : 0;
    }

    boolean isReleased() {
        return released;
    }
}
