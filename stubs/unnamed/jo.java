/* Stand-in for the shrunk name of ExoPlayer.Builder's media source factory supplier; hands on to Guava. */
package unnamed;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.common.base.Supplier;

public final class jo implements Supplier<MediaSource.Factory> {
    final xi mediaSourceFactory;

    public jo(xi mediaSourceFactory) {
        this.mediaSourceFactory = mediaSourceFactory;
    }

    @Override
    public MediaSource.Factory get() {
        return mediaSourceFactory.factory;
    }
}
