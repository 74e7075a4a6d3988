package unnamed;

import com.live.ayaplayer.Activities.ePlayer;

/** Hides the controller. */
public final class ya implements Runnable {
    final ePlayer activity;

    public ya(ePlayer activity, int lambdaIndex) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.playerView.hideController();
    }
}
