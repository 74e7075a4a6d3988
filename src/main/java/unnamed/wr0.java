package unnamed;

import android.view.View;

import com.live.ayaplayer.Activities.ePlayer;

/** The show-controls button: shows the controller. */
public final class wr0 implements View.OnClickListener {
    final ePlayer activity;

    public wr0(ePlayer activity, int lambdaIndex) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.playerView.showController();
    }
}
