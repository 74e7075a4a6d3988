package unnamed;

import java.util.HashMap;

/** Parses a stream's request headers. */
public final class HeaderParser {
    static final HeaderParser instance = new HeaderParser();
    /** The User-Agent of the last parsed headers, else "". */
    public String userAgent = "";

    public static HeaderParser getInstance() {
        return instance;
    }

    /** Parses {@code Name=Value} headers, split at the first '='; an element without one is no header. */
    public HashMap<String, String> parse(String[] sources) {
        HashMap<String, String> headers = new HashMap<>();
        userAgent = "";
        for (String source : sources) {
            int split = source.indexOf('=');
            if (split < 0) {
                continue;
            }
            String name = source.substring(0, split), value = source.substring(split + 1);
            headers.put(name, value);
            if (name.equalsIgnoreCase("User-Agent")) {
                userAgent = value;
            }
        }
        return headers;
    }
}
