/* Stand-in for the shrunk name of ExoPlayer.Builder's renderers factory supplier; hands on to Guava. */
package unnamed;

import com.google.android.exoplayer2.RenderersFactory;
import com.google.common.base.Supplier;

public final class ko implements Supplier<RenderersFactory> {
    final gj0 renderersFactory;

    public ko(gj0 renderersFactory) {
        this.renderersFactory = renderersFactory;
    }

    @Override
    public RenderersFactory get() {
        return renderersFactory;
    }
}
