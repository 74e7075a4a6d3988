/* Stand-in for the shrunk name of ExoPlayer.Builder's bandwidth meter supplier; hands on to Guava. */
package unnamed;

import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.common.base.Supplier;

public final class io implements Supplier<BandwidthMeter> {
    final sh bandwidthMeter;

    public io(sh bandwidthMeter, int lambdaIndex) {
        this.bandwidthMeter = bandwidthMeter;
    }

    @Override
    public BandwidthMeter get() {
        return bandwidthMeter.meter;
    }
}
