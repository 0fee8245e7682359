// Stand-in for the video player library's player manager (giraffeplayer2, as the app calls it):
// the one instance that keeps the current player and the default video info.
package tcking.github.com.giraffeplayer2;

import android.content.res.Configuration;

public class i {
    private static final i instance = new i();
    private final o defaultVideoInfo = new o(null);
    private d_2 currentPlayer;

    /** The manager. */
    public static i g() {
        return instance;
    }

    /** The video info whose options every player starts from. */
    public o b() {
        return defaultVideoInfo;
    }

    public d_2 getCurrentPlayer() {
        return currentPlayer;
    }

    void setCurrentPlayer(d_2 player) {
        currentPlayer = player;
    }

    /** A back press: a full-window player goes back to normal and takes the press. */
    public boolean e() {
        if (currentPlayer != null && currentPlayer.getDisplayModel() == d_2.DISPLAY_FULL_WINDOW) {
            currentPlayer.e(d_2.DISPLAY_NORMAL);
            return true;
        }
        return false;
    }

    /** A configuration change: the stand-in's plain view needs no change. */
    public void a(Configuration configuration) {
    }
}
