package unnamed;

import com.live.ayaplayer.Activities.ePlayer;

/** Loads the media url, with the request headers, into the web player. */
public final class ch implements Runnable {
    final ePlayer activity;

    public ch(ePlayer activity, int lambdaIndex) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.webPlayer.loadUrl(ePlayer.mediaUrl, activity.requestHeaders);
    }
}
