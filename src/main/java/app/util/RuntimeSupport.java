/*
 * Static helpers that size a hash map and copy a one-entry map.
 */
package app.util;

import java.util.Collections;
import java.util.Map;

public abstract class RuntimeSupport {
    /**
     * A hash map capacity that holds expectedSize entries without resizing.
     */
    public static int mapCapacity(int expectedSize) {
        // Small sizes just add one. Larger ones divide by the 0.75 load factor, so 6 gives 9.
        return expectedSize < 3 ? expectedSize + 1 : (int) (expectedSize / 0.75F + 1F);
    }

    public static Map toSingletonMap(Map map) {
        // Takes the first entry only. An empty map throws NoSuchElementException.
        Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
        return Collections.singletonMap(entry.getKey(), entry.getValue());
    }
}
