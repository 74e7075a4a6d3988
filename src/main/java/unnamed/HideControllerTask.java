/*
 * A Runnable that hides the player view's controller when a handler runs it.
 */
package unnamed;

import com.live.ayaplayer.Activities.ePlayer;

/** Hides the controller. */
public final class HideControllerTask implements Runnable {
    final ePlayer activity;

    public HideControllerTask(ePlayer activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.playerView.hideController();
    }
}
