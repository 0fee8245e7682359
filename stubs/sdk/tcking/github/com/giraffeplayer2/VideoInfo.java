// Stand-in for the video player library's video info (giraffeplayer2): what to play and how.
// Serializable, so it travels in an Intent extra.
package tcking.github.com.giraffeplayer2;

import android.net.Uri;

import java.io.Serializable;
import java.util.ArrayList;

public class VideoInfo implements Serializable {
    private final String uri;
    private String title;
    private boolean showTopBar;
    private final ArrayList<Option> options = new ArrayList<>();

    public VideoInfo(String uri) {
        this.uri = uri;
    }

    public VideoInfo setTitle(String title) {
        this.title = title;
        return this;
    }

    /** Adds a player option. */
    public VideoInfo addOption(Option option) {
        options.add(option);
        return this;
    }

    /** Shows or hides the player's top bar. */
    public VideoInfo setShowTopBar(boolean showTopBar) {
        this.showTopBar = showTopBar;
        return this;
    }

    /** The video's address. */
    public Uri getUri() {
        return Uri.parse(uri);
    }
}
