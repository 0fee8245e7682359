// Stand-in for the video player library's video info (giraffeplayer2, as the app calls it): what
// to play and how. Serializable, so it travels in an Intent extra.
package tcking.github.com.giraffeplayer2;

import android.net.Uri;

import java.io.Serializable;
import java.util.ArrayList;

public class o implements Serializable {
    private final String uri;
    private String title;
    private boolean showTopBar;
    private final ArrayList<g> options = new ArrayList<>();

    public o(String uri) {
        this.uri = uri;
    }

    /** Sets the title. */
    public o a(String title) {
        this.title = title;
        return this;
    }

    /** Adds a player option. */
    public o a(g option) {
        options.add(option);
        return this;
    }

    /** Shows or hides the player's top bar. */
    public o a(boolean showTopBar) {
        this.showTopBar = showTopBar;
        return this;
    }

    /** The video's address. */
    public Uri i() {
        return Uri.parse(uri);
    }
}
