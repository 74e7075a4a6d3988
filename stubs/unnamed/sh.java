/* Stand-in for the shrunk name of DefaultBandwidthMeter's constructor and country table, which the
 * library keeps private; hands on to ExoPlayer. */
package unnamed;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.Clock;

import java.lang.reflect.Method;
import java.util.Map;

public final class sh {
    public final DefaultBandwidthMeter meter;

    public sh(Context context, Map<Integer, Long> initialBitrates, int maxWeight, Clock clock,
              boolean resetOnNetworkTypeChange, Object unused) {
        DefaultBandwidthMeter.Builder builder = new DefaultBandwidthMeter.Builder(context)
                .setSlidingWindowMaxWeight(maxWeight).setClock(clock)
                .setResetOnNetworkTypeChange(resetOnNetworkTypeChange);
        initialBitrates.forEach(builder::setInitialBitrateEstimate);
        meter = builder.build();
    }

    /** The country's group indices in DefaultBandwidthMeter's estimate lists. */
    public static int[] j(String countryCode) {
        try {
            Method assignment = DefaultBandwidthMeter.class
                    .getDeclaredMethod("getInitialBitrateCountryGroupAssignment", String.class);
            assignment.setAccessible(true);
            return (int[]) assignment.invoke(null, countryCode);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
