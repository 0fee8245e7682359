// Stand-in for the video player library's player listener (giraffeplayer2).
package tcking.github.com.giraffeplayer2;

import tv.danmaku.ijk.media.player.IjkTimedText;

public interface PlayerListener {
    void onTargetStateChange(int oldState, int newState);

    /** The display model changed (0 normal, 1 full window, 2 float). */
    void onDisplayModelChange(int oldModel, int newModel);

    void onCurrentStateChange(int oldState, int newState);

    void onSeekComplete(GiraffePlayer player);

    void onBufferingUpdate(GiraffePlayer player, int percent);

    void onLazyLoadProgress(GiraffePlayer player, int progress);

    void onPreparing(GiraffePlayer player);

    void onPrepared(GiraffePlayer player);

    void onStart(GiraffePlayer player);

    void onPause(GiraffePlayer player);

    void onCompletion(GiraffePlayer player);

    /** An error; true when handled. */
    boolean onError(GiraffePlayer player, int what, int extra);

    /** An info event; true when handled. */
    boolean onInfo(GiraffePlayer player, int what, int extra);

    void onTimedText(GiraffePlayer player, IjkTimedText text);

    void onRelease(GiraffePlayer player);

    void onLazyLoadError(GiraffePlayer player, String message);
}
