package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;

/** The other stream type to try when a stream fails. */
public final class OtherStreamType {
    /** MPEG-TS where the url reads as HLS, else HLS. */
    public static String of(String url) {
        return Util.inferContentType(Uri.parse(url)) == C.CONTENT_TYPE_HLS ? MimeTypes.VIDEO_MP2T : MimeTypes.APPLICATION_M3U8;
    }
}
