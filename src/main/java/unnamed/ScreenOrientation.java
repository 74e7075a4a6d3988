/*
 * Requests sensor landscape, so the sensor picks between the two landscape sides.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;

public final class ScreenOrientation {
    /** The player opens in landscape. */
    public static void setLandscape(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }
}
