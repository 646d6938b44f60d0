// Stand-in for a library's queue key: every key created is listed by all().
package keys;

import java.util.ArrayList;
import java.util.List;

public class Key {
    private static final List<Key> ALL = new ArrayList<>();
    public final String name;

    public Key(String name) {
        this.name = name;
        synchronized (ALL) {
            ALL.add(this);
        }
    }

    public static List<Key> all() {
        synchronized (ALL) {
            return new ArrayList<>(ALL);
        }
    }
}
