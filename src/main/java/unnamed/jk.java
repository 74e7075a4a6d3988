package unnamed;

import android.webkit.WebSettings;

import com.live.ayaplayer.Activities.ePlayer;

/** Readies the screen's web player. */
public final class jk {
    final ePlayer activity;

    public jk(ePlayer activity) {
        this.activity = activity;
    }

    public void d() {
        WebSettings settings = activity.webPlayer.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        activity.webPlayer.setWebViewClient(activity.new PlayerWebViewClient());
    }
}
