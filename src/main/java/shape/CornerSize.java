/*
 * Immutable holder for a single float size value, set at construction.
 */
package shape;

public final class CornerSize {
    public final float size;

    public CornerSize(float size) {
        this.size = size;
    }
}
