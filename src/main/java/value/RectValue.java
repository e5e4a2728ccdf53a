package value;

/**
 * A mutable rectangle, empty until set.
 */
public final class RectValue {
    /**
     * Nothing checks that right stays above left or bottom above top.
     */
    public float left;
    public float top;
    public float right;
    public float bottom;
}
