package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;

public final class zz {
    /** The player opens in landscape. */
    public static void h(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }
}
