/*
 * A Runnable that has the player screen save its player state when run.
 */
package unnamed;

import com.live.ayaplayer.Activities.ePlayer;

/** Saves the player's state. */
public final class SaveStateTask implements Runnable {
    final ePlayer activity;

    public SaveStateTask(ePlayer activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.savePlayerState();
    }
}
