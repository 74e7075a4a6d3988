/* Stand-in for the shrunk name of Util; hands on to ExoPlayer. */
package unnamed;

import com.google.android.exoplayer2.util.Util;

public final class tx0 {
    public static final int a = Util.SDK_INT;
}
