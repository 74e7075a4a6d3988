package unnamed;

import com.live.ayaplayer.Activities.ePlayer;

/** Saves the player's state. */
public final class t21 implements Runnable {
    final ePlayer activity;

    public t21(ePlayer activity, int lambdaIndex) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.savePlayerState();
    }
}
