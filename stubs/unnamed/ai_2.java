/* Stand-in for the shrunk name of DefaultExtractorsFactory; hands on to ExoPlayer. */
package unnamed;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

public final class ai_2 {
    final DefaultExtractorsFactory factory = new DefaultExtractorsFactory();
}
