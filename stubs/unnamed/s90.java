/* Stand-in for the shrunk name of MediaItem and its Builder; hands on to ExoPlayer. */
package unnamed;

import com.google.android.exoplayer2.MediaItem;

public final class s90 {
    final MediaItem item;

    s90(MediaItem item) {
        this.item = item;
    }

    public static s90 b(String uri) {
        return new s90(MediaItem.fromUri(uri));
    }

    public b a() {
        return new b(item.buildUpon());
    }

    public static final class b {
        final MediaItem.Builder builder;
        /** The MIME type. */
        public String c;

        b(MediaItem.Builder builder) {
            this.builder = builder;
        }

        public s90 a() {
            return new s90(builder.setMimeType(c).build());
        }
    }
}
