/* Stand-in for the shrunk name of BasePlayer; hands on to ExoPlayer's ForwardingPlayer. */
package unnamed;

import com.google.android.exoplayer2.ForwardingPlayer;
import com.google.android.exoplayer2.Player;

public abstract class w5 extends ForwardingPlayer {

    protected w5(Player player) {
        super(player);
    }

    public void b0(s90 mediaItem) {
        setMediaItem(mediaItem.item);
    }

    public void X(long positionMs) {
        seekTo(positionMs);
    }

    public void Y() {
        seekToDefaultPosition();
    }
}
