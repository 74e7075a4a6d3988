/* Stand-in for the shrunk name of DefaultDataSource and its Factory; hands on to ExoPlayer. */
package unnamed;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DefaultDataSource;

public final class vh {

    public static final class a {
        final DefaultDataSource.Factory factory;

        public a(Context context, ji.a upstreamFactory) {
            factory = new DefaultDataSource.Factory(context, upstreamFactory);
        }
    }
}
