/*
 * Shows the player view's controller when its view is clicked; the tests tap show_controls and
 * then see the top bar appear.
 */
package unnamed;

import android.view.View;

import com.live.ayaplayer.Activities.ePlayer;

/** The show-controls button: shows the controller. */
public final class ShowControllerClickListener implements View.OnClickListener {
    final ePlayer activity;

    public ShowControllerClickListener(ePlayer activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.playerView.showController();
    }
}
