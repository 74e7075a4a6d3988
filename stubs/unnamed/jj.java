/* Stand-in for the shrunk name of DefaultTrackSelector; hands on to ExoPlayer. */
package unnamed;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public class jj extends DefaultTrackSelector {
    public jj(Context context) {
        super(context);
    }
}
