// Stand-in for the video player library's player manager (giraffeplayer2): the one instance that
// keeps the current player and the default video info.
package tcking.github.com.giraffeplayer2;

import android.content.res.Configuration;

public class PlayerManager {
    private static final PlayerManager instance = new PlayerManager();
    private final VideoInfo defaultVideoInfo = new VideoInfo(null);
    private GiraffePlayer currentPlayer;

    public static PlayerManager getInstance() {
        return instance;
    }

    /** The video info whose options every player starts from. */
    public VideoInfo getDefaultVideoInfo() {
        return defaultVideoInfo;
    }

    public GiraffePlayer getCurrentPlayer() {
        return currentPlayer;
    }

    void setCurrentPlayer(GiraffePlayer player) {
        currentPlayer = player;
    }

    /** A back press: a full-window player goes back to normal and takes the press. */
    public boolean onBackPressed() {
        if (currentPlayer != null && currentPlayer.getDisplayModel() == GiraffePlayer.DISPLAY_FULL_WINDOW) {
            currentPlayer.setDisplayModel(GiraffePlayer.DISPLAY_NORMAL);
            return true;
        }
        return false;
    }

    /** A configuration change: the stand-in's plain view needs no change. */
    public void onConfigurationChanged(Configuration configuration) {
    }
}
