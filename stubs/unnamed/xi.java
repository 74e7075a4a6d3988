/* Stand-in for the shrunk name of DefaultMediaSourceFactory; hands on to ExoPlayer. */
package unnamed;

import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;

public final class xi {
    final DefaultMediaSourceFactory factory;

    public xi(vh.a dataSourceFactory, ai_2 extractorsFactory) {
        factory = new DefaultMediaSourceFactory(dataSourceFactory.factory, extractorsFactory.factory);
    }
}
