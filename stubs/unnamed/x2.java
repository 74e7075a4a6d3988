/* Stand-in for the shrunk name of Ascii; hands on to Guava. */
package unnamed;

import com.google.common.base.Ascii;

public final class x2 {
    public static String k(String string) {
        return Ascii.toUpperCase(string);
    }
}
