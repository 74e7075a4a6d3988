/* Stand-in for the shrunk name of TrackSelectionParameters and its Builder; hands on to ExoPlayer. */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

public class cv0 extends TrackSelectionParameters {

    public cv0(a builder) {
        super(builder);
    }

    public static class a extends TrackSelectionParameters.Builder {
        public a(Context context) {
            super(context);
        }

        /** The hidden keys of the saved state all read as "", so its bundle may be missing. */
        public a(Bundle bundle) {
            super(bundle == null ? Bundle.EMPTY : bundle);
        }
    }
}
