/* Stand-in for the shrunk name of DefaultHttpDataSource and its Factory; hands on to ExoPlayer. */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import java.util.Map;

public final class ji {

    /** The factory: each data source it makes takes the values set by then. */
    public static final class a implements DataSource.Factory {
        /** The user agent, and whether cross-protocol redirects are allowed. */
        public String b;
        public boolean e;
        Map<String, String> requestProperties = Map.of();

        public void b(Map<String, String> defaultRequestProperties) {
            requestProperties = defaultRequestProperties;
        }

        @Override
        public DataSource createDataSource() {
            return new DefaultHttpDataSource.Factory().setUserAgent(b).setAllowCrossProtocolRedirects(e)
                    .setDefaultRequestProperties(requestProperties).createDataSource();
        }
    }
}
