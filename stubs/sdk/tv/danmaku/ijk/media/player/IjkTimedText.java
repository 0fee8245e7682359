// Stand-in for the ijkplayer timed text type, which the app only names in a listener's signature.
package tv.danmaku.ijk.media.player;

public class IjkTimedText {
}
