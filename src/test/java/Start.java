/* The start: launches ePlayer in its host, here Robolectric, by an intent as a user does (-Durl: the
 * media url as its data; -Dservers: a JSON server list in the "" extra), runs the main looper for
 * -Dseconds of real time, and prints what the screen shows. */
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.live.ayaplayer.Activities.ePlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ePlayer.class);
        String servers = System.getProperty("servers");
        ePlayer screen = Robolectric.buildActivity(ePlayer.class, servers != null ? intent.putExtra("", servers)
                : intent.setData(Uri.parse(System.getProperty("url", "")))).setup().get();
        for (long end = System.currentTimeMillis() + 1000 * Long.getLong("seconds", 5); System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        for (TextView button : screen.serverButtons) {
            System.out.println("server button: " + button.getText() + (button.getTag().equals(screen.selectedServerIndex) ? " (selected)" : ""));
        }
        System.out.println("decode label: \"" + screen.decodeTypeText.getText() + "\"\nshown: progress bar "
                + screen.progressBar.isShown() + ", player view " + screen.playerView.isShown() + ", web player "
                + screen.webPlayer.isShown() + " at " + shadowOf(screen.webPlayer).getLastLoadedUrl() + "\nplayer: "
                + (screen.player == null ? "none" : "state " + screen.player.getPlaybackState()
                + " (2 buffering, 3 ready, 4 ended) at " + screen.player.getCurrentPosition() + " ms")
                + "\ntoasts: " + ShadowToast.shownToastCount() + ", the last: " + ShadowToast.getTextOfLatestToast());
    }
}
