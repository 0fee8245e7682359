// Stand-in for the video player library's player listener (giraffeplayer2, as the app calls it).
package tcking.github.com.giraffeplayer2;

import tv.danmaku.ijk.media.player.IjkTimedText;

public interface h {
    /** The target state changed. */
    void a(int oldState, int newState);

    /** The display model changed (0 normal, 1 full window, 2 float). */
    void b(int oldModel, int newModel);

    /** The current state changed. */
    void c(int oldState, int newState);

    /** A seek completed. */
    void a(d_2 player);

    /** Buffering progressed. */
    void a(d_2 player, int percent);

    /** Lazy loading progressed. */
    void b(d_2 player, int progress);

    /** The player is preparing. */
    void c(d_2 player);

    /** The video is prepared. */
    void g(d_2 player);

    /** Playback started. */
    void d(d_2 player);

    /** Playback paused. */
    void e(d_2 player);

    /** Playback completed. */
    void f(d_2 player);

    /** An error; true when handled. */
    boolean a(d_2 player, int what, int extra);

    /** An info event; true when handled. */
    boolean b(d_2 player, int what, int extra);

    /** A timed text arrived. */
    void a(d_2 player, IjkTimedText text);

    /** The player was released. */
    void b(d_2 player);

    /** Lazy loading failed. */
    void a(d_2 player, String message);
}
