package unnamed;

import android.view.View;
import android.view.WindowManager;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

import java.util.ArrayList;
import java.util.HashMap;

/** Hands a running player between the player screen and its floating window. */
public final class PlayerHolder {
    static final PlayerHolder instance = new PlayerHolder();
    public ExoPlayer player;
    /** The media url, server index, request headers' sources and user agent. */
    public String mediaUrl;
    public int serverIndex;
    public String[] sources;
    public String userAgent;
    public DefaultTrackSelector trackSelector;
    public TrackSelectionParameters trackSelectionParameters;
    public ArrayList<HashMap<String, Object>> serverList;
    /** The floating window, and the window manager that shows it. */
    public WindowManager windowManager;
    public View window;

    public static PlayerHolder getInstance() {
        return instance;
    }
}
