/* Stand-in for an ad SDK's interstitial call: ad services are not rebuilt here, so it shows no ad
 * and only logs the placement. */
package unnamed;

import android.app.Activity;
import android.util.Log;

public final class df {
    public static void a(Activity activity, String placement) {
        Log.d("df", "no ad shown for placement \"" + placement + "\"");
    }
}
