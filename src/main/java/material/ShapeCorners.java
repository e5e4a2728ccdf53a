/*
 * Immutable holder for the four corner shapes of a shape, plus a shared zero-size corner constant.
 */
package material;

import shape.CornerSize;
import shape.CornerShape;

public final class ShapeCorners
{
    public static final CornerSize ZERO_CORNER_SIZE = new CornerSize(0.0F);
    public final CornerShape topLeftCorner;
    public final CornerShape topRightCorner;
    public final CornerShape bottomRightCorner;
    public final CornerShape bottomLeftCorner;

    /**
     * Parameter order is top-left, bottom-left, top-right, bottom-right, which differs from the
     * field order, so pass arguments in exactly this order.
     */
    public ShapeCorners(CornerShape topLeft, CornerShape bottomLeft, CornerShape topRight, CornerShape bottomRight)
    {
        topLeftCorner = topLeft;
        topRightCorner = topRight;
        bottomRightCorner = bottomRight;
        bottomLeftCorner = bottomLeft;
    }
}
