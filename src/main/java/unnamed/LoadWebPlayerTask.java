package unnamed;

import com.live.ayaplayer.Activities.ePlayer;

/** Loads the media url, with the request headers, into the web player. */
public final class LoadWebPlayerTask implements Runnable {
    final ePlayer activity;

    public LoadWebPlayerTask(ePlayer activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.webPlayer.loadUrl(ePlayer.mediaUrl, activity.requestHeaders);
    }
}
