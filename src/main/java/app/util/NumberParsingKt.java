/*
 * Parses decimal strings into Integer or Long, returning null instead of throwing for empty input,
 * a lone sign, a non-digit character or a value out of range. Both methods share one scheme: an
 * optional leading sign sets the most negative allowed total, digits are subtracted into a
 * non-positive accumulator with an overflow check before each step, and the sign is applied at the
 * end.
 */
package app.util;

public abstract class NumberParsingKt extends MapUtilsBase {
    // Digits are accumulated as a negative value so that the minimum value fits.
    public static final Integer parseIntOrNull(String str) {
        NumberSupport.checkRadix();
        int length = str.length();
        if (length == 0) {
            return null;
        }
        char firstChar = str.charAt(0);
        int limit = -2147483647;
        int start = 1;
        boolean negative = false;
        // Any first character below '0' must be a sign followed by at least one more character; a
        // leading space or other symbol gives null, while characters above '9' are rejected later
        // by Character.digit.
        if (firstChar < '0') {
            if (length == 1) {
                return null;
            }
            if (firstChar == '-') {
                limit = Integer.MIN_VALUE;
                negative = true;
            } else {
                if (firstChar != '+') {
                    return null;
                }
            }
        } else {
            start = 0;
        }
        int limitBeforeMultiply = -59652323;
        int result = 0;
        while (true) {
            if (start >= length) {
                if (negative) {
                    return Integer.valueOf(result);
                }
                return Integer.valueOf(-result);
            }
            int digit = Character.digit((int) str.charAt(start), 10);
            if (digit < 0) {
                return null;
            }
            // The starting threshold lies above limit / 10, so crossing it only triggers a
            // recompute as limit / 10 and a recheck; crossing the recomputed value returns null,
            // since multiplying by ten would overflow.
            if (result < limitBeforeMultiply) {
                if (limitBeforeMultiply != -59652323) {
                    return null;
                }
                limitBeforeMultiply = limit / 10;
                if (result < limitBeforeMultiply) {
                    return null;
                }
            }
            int shifted = result * 10;
            // Checks that the digit still fits: for 2147483648 the result before the last digit is
            // -214748364, shifted is -2147483640 and limit + 8 is -2147483639, so null; with a
            // leading minus the limit is Integer.MIN_VALUE and -2147483648 is returned.
            if (shifted < limit + digit) {
                return null;
            }
            result = shifted - digit;
            start++;
        }
    }

    /**
     * Follows the same steps with long bounds, so 9223372036854775808 gives null and
     * -9223372036854775808 gives Long.MIN_VALUE.
     */
    public static final Long parseLongOrNull(String str) {
        NumberSupport.checkRadix();
        int length = str.length();
        if (length == 0) {
            return null;
        }
        char firstChar = str.charAt(0);
        long limit;
        int start = 1;
        boolean negative = false;
        if (firstChar < '0') {
            if (length == 1) {
                return null;
            }
            if (firstChar == '-') {
                limit = Long.MIN_VALUE;
                negative = true;
            } else {
                if (firstChar != '+') {
                    return null;
                }
                limit = -9223372036854775807L;
            }
        } else {
            start = 0;
            limit = -9223372036854775807L;
        }
        long result = 0;
        long limitBeforeMultiply = -256204778801521550L;
        while (true) {
            if (start >= length) {
                if (negative) {
                    return Long.valueOf(result);
                }
                return Long.valueOf(-result);
            }
            int digit = Character.digit((int) str.charAt(start), 10);
            if (digit < 0) {
                return null;
            }
            if (result < limitBeforeMultiply) {
                if (limitBeforeMultiply != -256204778801521550L) {
                    return null;
                }
                limitBeforeMultiply = limit / 10;
                if (result < limitBeforeMultiply) {
                    return null;
                }
            }
            long shifted = result * 10;
            long digitValue = digit;
            if (shifted < limit + digitValue) {
                return null;
            }
            result = shifted - digitValue;
            start++;
        }
    }
}
