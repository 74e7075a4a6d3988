/* Stand-in for the shrunk name of the system clock; hands on to ExoPlayer's Clock.DEFAULT. */
package unnamed;

import com.google.android.exoplayer2.util.Clock;

public final class ma {
    public static final ws0 a = new ws0(Clock.DEFAULT);
}
