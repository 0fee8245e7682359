// Stand-in for the video player library's option (giraffeplayer2): a player option by category,
// name and value. The stand-in plays through android.media.MediaPlayer, which has no such options,
// so they are only kept with the video info.
package tcking.github.com.giraffeplayer2;

import java.io.Serializable;

public class Option implements Serializable {
    private final int category;
    private final String name;
    private final Long value;

    private Option(int category, String name, Long value) {
        this.category = category;
        this.name = name;
        this.value = value;
    }

    public static Option create(int category, String name, Long value) {
        return new Option(category, name, value);
    }
}
