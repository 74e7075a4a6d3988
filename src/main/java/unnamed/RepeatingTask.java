/*
 * Runs a callback once a second on the given handler, until the owning activity is finishing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

/** Runs a callback every second until its activity is finishing. */
public final class RepeatingTask implements Runnable {
    Activity activity;
    Handler handler;
    Runnable callback;

    public void init(Context context, Handler handler, Runnable callback) {
        this.activity = (Activity) context;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The check comes before the callback, so once the activity is finishing the callback does
        // not run and the loop is not posted again.
        if (activity.isFinishing()) {
            return;
        }
        callback.run();
        // Each run schedules the next; init must come before the first run, or the fields are
        // still null.
        handler.postDelayed(this, 1000);
    }
}
