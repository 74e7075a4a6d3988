package unnamed;

import android.view.View;
import android.widget.TextView;

import com.live.ayaplayer.Activities.ePlayer;

/** A server button: selects its server. */
public final class n41 implements View.OnClickListener {
    final ePlayer activity;
    final TextView button;

    public n41(ePlayer activity, TextView button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        activity.selectServer(button);
    }
}
