/*
 * Routes each button of the player's control bar to its action. The actions are opening the
 * video-track chooser, cycling the resize mode, flipping between sensor landscape and portrait,
 * floating the player, offering the media url to another app, and going back. Floating reuses the
 * screen's own ExoPlayer: it moves the player into an overlay view and parks the player, the track
 * selection and the server state in the PlayerHolder singleton. It then finishes the screen, so a
 * screen opened from the window can take all of it back.
 */
package unnamed;

import static android.content.pm.ActivityInfo.*;
import static android.view.WindowManager.LayoutParams.*;
import static com.google.android.exoplayer2.ui.AspectRatioFrameLayout.*;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.live.ayaplayer.Activities.ePlayer;
import com.live.ayaplayer.R;

/** Click handler of the player's control buttons. */
public final class ControlClickListener implements View.OnClickListener {
    final ePlayer activity;

    public ControlClickListener(ePlayer activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.playercontroller_settings:
                TrackChooser.show(activity, activity.player);
                break;
            case R.id.playercontroller_ratio:
                int mode = activity.playerView.getResizeMode();
                // Cycles FIT, FILL, ZOOM, then FIT again; any other mode the view may hold, such
                // as FIXED_WIDTH, goes to FIT.
                activity.playerView.setResizeMode(mode == RESIZE_MODE_FIT ? RESIZE_MODE_FILL
                        : mode == RESIZE_MODE_FILL ? RESIZE_MODE_ZOOM : RESIZE_MODE_FIT);
                break;
            case R.id.playercontroller_fullscreen:
                // Only sensor landscape counts as landscape, so from any other requested
                // orientation, unspecified included, a tap asks for sensor landscape.
                boolean landscape = activity.getRequestedOrientation() == SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
                activity.setRequestedOrientation(landscape ? SCREEN_ORIENTATION_SENSOR_PORTRAIT : SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                break;
            case R.id.playercontroller_pip:
                // Without overlay permission nothing floats; checkOverlayPermission handles that
                // case itself.
                if (activity.checkOverlayPermission()) {
                    floatPlayer();
                }
                break;
            case R.id.playercontroller_cast:
                // A chooser with a null title lists the apps that can view the url.
                Intent media = new Intent(Intent.ACTION_VIEW, Uri.parse(ePlayer.mediaUrl));
                ePlayer.safedk_Context_startActivity(activity, Intent.createChooser(media, null));
                break;
            case R.id.player_back:
                activity.onBackPressed();
                break;
        }
    }

    /** Moves the playing player to a small window over other apps, which reopens the screen when tapped. */
    void floatPlayer() {
        Context context = activity.getApplicationContext();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        StyledPlayerView window = new StyledPlayerView(context);
        // Detaches the player from the screen's view and attaches it to the new one, so playback
        // goes on without being prepared again.
        StyledPlayerView.switchTargetView(activity.player, activity.playerView, window);
        // Starting from the application context needs FLAG_ACTIVITY_NEW_TASK; the same url goes
        // along as data for the screen that reopens.
        window.setOnClickListener(v -> context.startActivity(new Intent(context, ePlayer.class)
                .setData(Uri.parse(ePlayer.mediaUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
        // A 480 by 270 pixel window that takes no key focus, using the overlay type from Android O
        // and TYPE_PHONE before it.
        windowManager.addView(window, new WindowManager.LayoutParams(480, 270,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? TYPE_APPLICATION_OVERLAY : TYPE_PHONE, FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT));

        // Everything a new screen needs to resume is copied here, including the current track
        // selection parameters, so chosen tracks carry over.
        PlayerHolder holder = PlayerHolder.getInstance();
        holder.player = activity.player;
        holder.mediaUrl = ePlayer.mediaUrl;
        holder.serverIndex = activity.selectedServerIndex;
        holder.sources = ePlayer.sources;
        holder.userAgent = ePlayer.mediaUserAgent;
        holder.trackSelector = activity.trackSelector;
        holder.trackSelectionParameters = activity.player.getTrackSelectionParameters();
        holder.serverList = activity.serverList;
        holder.windowManager = windowManager;
        holder.window = window;
        // Set before finish(); in the tests the handed-over player is still not idle after the
        // finished screen stops.
        activity.skipRelease = true;
        activity.finish();
    }
}
