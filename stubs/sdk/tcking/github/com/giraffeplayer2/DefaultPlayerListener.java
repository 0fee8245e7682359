// Stand-in for the video player library's empty player listener (giraffeplayer2): every callback
// does nothing, so a subclass overrides only what it needs.
package tcking.github.com.giraffeplayer2;

import tv.danmaku.ijk.media.player.IjkTimedText;

public class DefaultPlayerListener implements PlayerListener {
    @Override public void onTargetStateChange(int oldState, int newState) {}
    @Override public void onDisplayModelChange(int oldModel, int newModel) {}
    @Override public void onCurrentStateChange(int oldState, int newState) {}
    @Override public void onSeekComplete(GiraffePlayer player) {}
    @Override public void onBufferingUpdate(GiraffePlayer player, int percent) {}
    @Override public void onLazyLoadProgress(GiraffePlayer player, int progress) {}
    @Override public void onPreparing(GiraffePlayer player) {}
    @Override public void onPrepared(GiraffePlayer player) {}
    @Override public void onStart(GiraffePlayer player) {}
    @Override public void onPause(GiraffePlayer player) {}
    @Override public void onCompletion(GiraffePlayer player) {}
    @Override public boolean onError(GiraffePlayer player, int what, int extra) { return false; }
    @Override public boolean onInfo(GiraffePlayer player, int what, int extra) { return false; }
    @Override public void onTimedText(GiraffePlayer player, IjkTimedText text) {}
    @Override public void onRelease(GiraffePlayer player) {}
    @Override public void onLazyLoadError(GiraffePlayer player, String message) {}
}
