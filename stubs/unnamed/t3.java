/* Stand-in for the shrunk name of Assertions; hands on to ExoPlayer. */
package unnamed;

import com.google.android.exoplayer2.util.Assertions;

public final class t3 {
    public static void q(boolean expression) {
        Assertions.checkState(expression);
    }
}
