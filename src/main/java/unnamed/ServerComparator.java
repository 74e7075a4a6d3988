package unnamed;

import java.util.Comparator;
import java.util.HashMap;

/** Orders server-list rows by the value under a key: numbers by value, else as text. */
public final class ServerComparator implements Comparator<HashMap<String, Object>> {
    final String key;

    public ServerComparator(String key) {
        this.key = key;
    }

    @Override
    public int compare(HashMap<String, Object> first, HashMap<String, Object> second) {
        String a = String.valueOf(first.get(key)), b = String.valueOf(second.get(key));
        try {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }
}
