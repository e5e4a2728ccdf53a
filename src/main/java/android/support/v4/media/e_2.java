package android.support.v4.media;

public final class e_2 {
    private e_2() {
    }

    /**
     * (a - b) * t + c: with b = c, the value t of the way from b to a.
     */
    public static float b(float a, float b, float t, float c) {
        return (a - b) * t + c;
    }
}
