package unnamed;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebResourceResponse;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Scanner;
import java.util.Set;

/** The web player's ad filter: the hosts in the blocked-hosts asset, and their subdomains. */
public final class AdFilter {
    static Set<String> blockedHosts;

    /** Reads the blocked hosts once, then runs {@code then}. */
    public static void load(Context context, Runnable then) {
        if (blockedHosts == null) {
            blockedHosts = new HashSet<>();
            try (Scanner hosts = new Scanner(context.getAssets().open("blocked_hosts.txt"))) {
                while (hosts.hasNext()) {
                    blockedHosts.add(hosts.next());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        then.run();
    }

    /** Whether the url's host, or a domain above it, is blocked. */
    public static boolean isBlocked(String url) {
        for (String host = Uri.parse(url).getHost(); host != null; ) {
            if (blockedHosts.contains(host)) {
                return true;
            }
            int dot = host.indexOf('.');
            host = dot < 0 ? null : host.substring(dot + 1);
        }
        return false;
    }

    /** An empty response, in place of a blocked one. */
    public static WebResourceResponse emptyResponse() {
        return new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream(new byte[0]));
    }
}
