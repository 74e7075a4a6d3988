package unnamed;

import java.util.HashMap;

/** Parses a stream's request headers. */
public final class ze0 {
    static final ze0 instance = new ze0();
    /** The User-Agent of the last parsed headers, else "". */
    public String c = "";

    public static ze0 b() {
        return instance;
    }

    /** Parses {@code Name=Value} headers, split at the first '='; an element without one is no header. */
    public HashMap<String, String> a(String[] sources) {
        HashMap<String, String> headers = new HashMap<>();
        c = "";
        for (String source : sources) {
            int split = source.indexOf('=');
            if (split < 0) {
                continue;
            }
            String name = source.substring(0, split), value = source.substring(split + 1);
            headers.put(name, value);
            if (name.equalsIgnoreCase("User-Agent")) {
                c = value;
            }
        }
        return headers;
    }
}
