package app.keyline;

public final class KeylineUtils {
    private KeylineUtils() {
    }

    /**
     * The focal point of an item shrunk to size, as the share of the full item size it keeps,
     * measured against the default keyline size.
     */
    public static float computeFocal(float size, float defaultKeylineSize, float itemSize) {
        // Size 50 of item 100 with default 20 gives 10. An itemSize of 0 gives Infinity or NaN.
        return defaultKeylineSize * (size / itemSize);
    }
}
