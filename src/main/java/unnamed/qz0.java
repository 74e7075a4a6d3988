package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import java.nio.charset.StandardCharsets;

/** The screen's hidden strings, and its exit helper. */
public final class qz0 {
    final Activity activity;

    qz0(Activity activity) {
        this.activity = activity;
    }

    /** A hidden string: nothing is decoded here, so the stored bytes are read as they are. */
    public static String e(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }

    public static qz0 a(Activity activity) {
        return new qz0(activity);
    }

    /** Hands the screen orientation back as the player is left. */
    public void l() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }
}
