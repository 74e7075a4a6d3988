/* Stand-in for the shrunk name of ExoPlayer and its Builder; hands on to ExoPlayer. */
package unnamed;

import android.content.Context;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.common.base.Supplier;

public interface go extends Player {

    /** The builder, whose values {@link xo} builds the player from. */
    final class b {
        final ExoPlayer.Builder builder;
        public Supplier<RenderersFactory> c;
        public Supplier<MediaSource.Factory> d;
        public Supplier<BandwidthMeter> f;
        public long o;
        public boolean r;

        public b(Context context) {
            builder = new ExoPlayer.Builder(context);
        }

        public void a() {
            builder.setAudioAttributes(AudioAttributes.DEFAULT, true);
        }

        public void b() {
            builder.setWakeMode(C.WAKE_MODE_NETWORK);
        }
    }
}
