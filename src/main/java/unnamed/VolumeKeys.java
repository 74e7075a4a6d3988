package unnamed;

import android.app.Activity;
import android.media.AudioManager;

/** Lets the volume keys set the media volume while the screen shows. */
public final class VolumeKeys {
    public VolumeKeys(Activity activity) {
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }
}
