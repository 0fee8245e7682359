// Stand-in for the video player library's player (giraffeplayer2), over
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

public class GiraffePlayer {
    public static final int DISPLAY_NORMAL = 0;
    public static final int DISPLAY_FULL_WINDOW = 1;
    public static final int DISPLAY_FLOAT = 2;

    private final VideoInfo videoInfo;
    private final VideoView videoView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private boolean prepared;
    private boolean released;
    private int pendingSeek;
    private int releasedPosition;
    private int displayModel = DISPLAY_NORMAL;

    GiraffePlayer(Context context, VideoInfo videoInfo, VideoView videoView) {
        this.videoInfo = videoInfo;
        this.videoView = videoView;
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        release();
                    }
                }
            });
        }
    }

    /** Plays a video with no view of the app's, through the player manager. */
    public static void play(Context context, VideoInfo videoInfo) {
        new GiraffePlayer(context, videoInfo, null).start();
    }

    private PlayerListener listener() {
        return videoView != null && videoView.listener != null ? videoView.listener : new DefaultPlayerListener();
    }

    /** The video info it plays. */
    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    /** Prepares the video when needed and plays it; it becomes the current player. */
    public void start() {
        if (released) {
            return;
        }
        PlayerManager.getInstance().setCurrentPlayer(this);
        if (mediaPlayer != null) {
            if (prepared) {
                mediaPlayer.start();
                handler.post(() -> listener().onStart(this));
            }
            return;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (pendingSeek > 0) {
                mp.seekTo(pendingSeek);
            }
            listener().onPrepared(this);
            mp.start();
            listener().onStart(this);
        });
        mediaPlayer.setOnCompletionListener(mp -> listener().onCompletion(this));
        mediaPlayer.setOnErrorListener((mp, what, extra) -> listener().onError(this, what, extra));
        try {
            mediaPlayer.setDataSource(videoInfo.getUri().toString());
            mediaPlayer.prepareAsync();
            handler.post(() -> listener().onPreparing(this));
        } catch (Exception e) {
            handler.post(() -> listener().onError(this, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0));
        }
    }

    /** Releases the player; the position reached stays readable. */
    public void release() {
        if (released) {
            return;
        }
        releasedPosition = getCurrentPosition();
        released = true;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        if (PlayerManager.getInstance().getCurrentPlayer() == this) {
            PlayerManager.getInstance().setCurrentPlayer(null);
        }
        handler.post(() -> listener().onRelease(this));
    }

    /** Sets the display model: normal, full window or float. */
    public void setDisplayModel(int displayModel) {
        int old = this.displayModel;
        this.displayModel = displayModel;
        if (old != displayModel) {
            handler.post(() -> listener().onDisplayModelChange(old, displayModel));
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
