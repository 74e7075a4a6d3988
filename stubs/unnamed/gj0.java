/* Stand-in for the shrunk name of DefaultRenderersFactory; hands on to ExoPlayer. */
package unnamed;

import android.content.Context;

import com.google.android.exoplayer2.DefaultRenderersFactory;

public class gj0 extends DefaultRenderersFactory {
    public gj0(Context context) {
        super(context);
    }
}
