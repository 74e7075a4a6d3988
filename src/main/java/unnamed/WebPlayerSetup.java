/*
 * Readies the screen's web player: scripts and DOM storage on, autoplay without a tap, and the
 * screen's own client for requests.
 */
package unnamed;

import android.webkit.WebSettings;

import com.live.ayaplayer.Activities.ePlayer;

/** Readies the screen's web player. */
public final class WebPlayerSetup {
    final ePlayer activity;

    public WebPlayerSetup(ePlayer activity) {
        this.activity = activity;
    }

    public void apply() {
        WebSettings settings = activity.webPlayer.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Lets media start playing without a user gesture.
        settings.setMediaPlaybackRequiresUserGesture(false);
        // The client is an inner class of the screen, so it is created through the activity
        // instance.
        activity.webPlayer.setWebViewClient(activity.new PlayerWebViewClient());
    }
}
