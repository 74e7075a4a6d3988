/* Stand-in for the shrunk name of Tracks; hands on to ExoPlayer. */
package unnamed;

import com.google.android.exoplayer2.Tracks;

public final class gv0 {
    final Tracks tracks;

    public gv0(Tracks tracks) {
        this.tracks = tracks;
    }

    public boolean a(int trackType) {
        return tracks.containsType(trackType);
    }

    public boolean d(int trackType) {
        return tracks.isTypeSupported(trackType);
    }
}
