package unnamed;

import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.HashMap;

/** Hands a running player between the player screen and its floating window. */
public final class an0 {
    static final an0 instance = new an0();
    public go a;
    /** The media url, server index, request headers' sources and user agent. */
    public String b;
    public int c;
    public String[] d;
    public String e;
    public jj f;
    public cv0 g;
    public ArrayList<HashMap<String, Object>> h;
    /** The floating window, and the window manager that shows it. */
    public WindowManager i;
    public View j;

    public static an0 a() {
        return instance;
    }
}
