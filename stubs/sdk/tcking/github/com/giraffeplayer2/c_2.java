// Stand-in for the video player library's empty player listener (giraffeplayer2, as the app
// calls it): every callback does nothing, so a subclass overrides only what it needs.
package tcking.github.com.giraffeplayer2;

import tv.danmaku.ijk.media.player.IjkTimedText;

public class c_2 implements h {
    @Override public void a(int oldState, int newState) {}
    @Override public void b(int oldModel, int newModel) {}
    @Override public void c(int oldState, int newState) {}
    @Override public void a(d_2 player) {}
    @Override public void a(d_2 player, int percent) {}
    @Override public void b(d_2 player, int progress) {}
    @Override public void c(d_2 player) {}
    @Override public void g(d_2 player) {}
    @Override public void d(d_2 player) {}
    @Override public void e(d_2 player) {}
    @Override public void f(d_2 player) {}
    @Override public boolean a(d_2 player, int what, int extra) { return false; }
    @Override public boolean b(d_2 player, int what, int extra) { return false; }
    @Override public void a(d_2 player, IjkTimedText text) {}
    @Override public void b(d_2 player) {}
    @Override public void a(d_2 player, String message) {}
}
