package app.util;

public final class NumberSupport {
    private NumberSupport() {
    }

    /**
     * Parsing here is always decimal, which Character.digit supports.
     */
    public static void checkRadix() {
        // Character's radix limits are 2 to 36, so this never throws.
        if (10 < Character.MIN_RADIX || 10 > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix 10 was not in valid range");
        }
    }
}
