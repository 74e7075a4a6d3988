/* Stand-in for the shrunk name of DefaultBandwidthMeter; hands on to ExoPlayer. */
package unnamed;

import static com.google.android.exoplayer2.upstream.DefaultBandwidthMeter.*;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import java.lang.reflect.Method;
import java.util.Map;

public final class sh {
    public static final ui0 n = new ui0(DEFAULT_INITIAL_BITRATE_ESTIMATES_WIFI);
    public static final ui0 o = new ui0(DEFAULT_INITIAL_BITRATE_ESTIMATES_2G);
    public static final ui0 p = new ui0(DEFAULT_INITIAL_BITRATE_ESTIMATES_3G);
    public static final ui0 q = new ui0(DEFAULT_INITIAL_BITRATE_ESTIMATES_4G);
    public static final ui0 r = new ui0(DEFAULT_INITIAL_BITRATE_ESTIMATES_5G_NSA);
    public static final ui0 s = new ui0(DEFAULT_INITIAL_BITRATE_ESTIMATES_5G_SA);

    final DefaultBandwidthMeter meter;

    public sh(Context context, Map<Integer, Long> initialBitrates, int maxWeight, ws0 clock,
              boolean resetOnNetworkTypeChange, Object unused) {
        DefaultBandwidthMeter.Builder builder = new DefaultBandwidthMeter.Builder(context)
                .setSlidingWindowMaxWeight(maxWeight).setClock(clock.clock)
                .setResetOnNetworkTypeChange(resetOnNetworkTypeChange);
        initialBitrates.forEach(builder::setInitialBitrateEstimate);
        meter = builder.build();
    }

    /** The country's group indices in the lists above; the library keeps this table private. */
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
