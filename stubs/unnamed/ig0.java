/* Stand-in for the shrunk name of PlaybackException; hands on to ExoPlayer. */
package unnamed;

import com.google.android.exoplayer2.PlaybackException;

public final class ig0 {
    public final int c;

    public ig0(PlaybackException error) {
        c = error.errorCode;
    }
}
