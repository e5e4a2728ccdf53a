package animation;

public final class InterpolationUtils {
    private InterpolationUtils() {
    }

    /**
     * Maps value from the range fromStart..fromEnd onto outputMin..outputMax, linearly.
     */
    public static float interpolate(float outputMin, float outputMax, float fromStart, float fromEnd, float value) {
        // Equal fromStart and fromEnd give Infinity or NaN. Example: 0, 100, 0, 1, 0.25 gives 25.
        return outputMin + (outputMax - outputMin) * (value - fromStart) / (fromEnd - fromStart);
    }
}
