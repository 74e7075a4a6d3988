/*
 * The click listener of one server button, which hands that button to the screen's server
 * selection.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.live.ayaplayer.Activities.ePlayer;

/** A server button: selects its server. */
public final class ServerClickListener implements View.OnClickListener {
    final ePlayer activity;
    final TextView button;

    public ServerClickListener(ePlayer activity, TextView button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        // Passes the button stored at construction, not the clicked view, so a listener set on
        // another view still selects this button's server.
        activity.selectServer(button);
    }
}
