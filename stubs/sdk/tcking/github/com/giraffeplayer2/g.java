// Stand-in for the video player library's option (giraffeplayer2, as the app calls it): a player
// option by category, name and value. The stand-in plays through android.media.MediaPlayer, which
// has no such options, so they are only kept with the video info.
package tcking.github.com.giraffeplayer2;

import java.io.Serializable;

public class g implements Serializable {
    private final int category;
    private final String name;
    private final Long value;

    private g(int category, String name, Long value) {
        this.category = category;
        this.name = name;
        this.value = value;
    }

    /** Creates an option. */
    public static g a(int category, String name, Long value) {
        return new g(category, name, value);
    }
}
