package unnamed;

import android.app.Activity;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder;
import com.live.ayaplayer.R;

/** The chooser of the player's video tracks. */
public final class TrackChooser {
    /** Whether the player's current tracks hold video tracks to choose from. */
    public static boolean hasVideoTracks(ExoPlayer player) {
        return player.getCurrentTracks().isTypeSupported(C.TRACK_TYPE_VIDEO);
    }

    public static void show(Activity activity, ExoPlayer player) {
        new TrackSelectionDialogBuilder(activity, activity.getString(R.string.exo_track_selection_title_video),
                player, C.TRACK_TYPE_VIDEO).build().show();
    }
}
