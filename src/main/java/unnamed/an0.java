package unnamed;

import android.view.View;
import android.view.WindowManager;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

import java.util.ArrayList;
import java.util.HashMap;

/** Hands a running player between the player screen and its floating window. */
public final class an0 {
    static final an0 instance = new an0();
    public ExoPlayer a;
    /** The media url, server index, request headers' sources and user agent. */
    public String b;
    public int c;
    public String[] d;
    public String e;
    public DefaultTrackSelector f;
    public TrackSelectionParameters g;
    public ArrayList<HashMap<String, Object>> h;
    /** The floating window, and the window manager that shows it. */
    public WindowManager i;
    public View j;

    public static an0 a() {
        return instance;
    }
}
