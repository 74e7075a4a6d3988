package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.exoplayer2.DefaultRenderersFactory;

import java.net.CookieHandler;
import java.net.CookieManager;

/** Helpers of the player screen. */
public final class UiHelper {
    final Activity activity;

    public UiHelper(Activity activity) {
        this.activity = activity;
    }

    public void toast(String text) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }

    /** Gives the player area a black background. */
    public void setBlackBackground(View view) {
        view.setBackgroundColor(Color.BLACK);
    }

    /** Installs a default cookie manager for the HTTP data source, once. */
    public static void installCookieManager() {
        if (CookieHandler.getDefault() == null) {
            CookieHandler.setDefault(new CookieManager());
        }
    }

    /** The default user agent. */
    public static String defaultUserAgent() {
        return System.getProperty("http.agent");
    }

    /** Renderers that fall back to another decoder when one fails. */
    public static DefaultRenderersFactory renderersFactory(Context context) {
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);
        renderersFactory.setEnableDecoderFallback(true);
        return renderersFactory;
    }

    /** The object, or "" for null. */
    public static Object orEmpty(Object object) {
        return object == null ? "" : object;
    }

    /** A rounded background. */
    public static void setRoundBackground(View view, int radius, int colour) {
        setRoundBackground(view, radius, 0, colour, colour);
    }

    /** A rounded background with a stroke. */
    public static void setRoundBackground(View view, int radius, int strokeWidth, int strokeColour, int colour) {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(radius);
        background.setColor(colour);
        background.setStroke(strokeWidth, strokeColour);
        view.setBackground(background);
    }

    public static void setPadding(View view, int horizontal, int vertical) {
        view.setPadding(horizontal, vertical, horizontal, vertical);
    }

    /** A click on the row clicks the text. */
    public static void forwardClick(TextView text, View row) {
        row.setOnClickListener(view -> text.performClick());
    }
}
