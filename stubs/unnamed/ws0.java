/* Stand-in for the shrunk name of Clock; hands on to ExoPlayer. */
package unnamed;

import com.google.android.exoplayer2.util.Clock;

public class ws0 {
    final Clock clock;

    ws0(Clock clock) {
        this.clock = clock;
    }
}
