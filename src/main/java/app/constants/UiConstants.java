/*
 * Holds shared constants as implicitly public static final interface fields: boxed Integer and
 * Float numbers, a few PointF and rect objects, a ColorFilter and an empty Integer array.
 */
package app.constants;

import android.graphics.ColorFilter;
import android.graphics.PointF;

public interface UiConstants {

    Integer ONE = 1;
    Integer TWO = 2;
    Integer THREE = 3;
    Integer FOUR = 4;
    /**
     * The PointF fields are final references to mutable objects, so a write to x or y through any
     * of them is seen by every other user of that same field.
     */
    PointF topLeftPoint = new PointF();
    PointF bottomRightPoint = new PointF();

    Float largeSize = 15.0f;
    Float mediumSize = 16.0f;
    PointF firstPoint = new PointF();
    PointF secondPoint = new PointF();
    Float zeroFloat = 0.0f;
    PointF thirdPoint = new PointF();

    value.RectValue defaultRect = new value.RectValue();
    Float unitFloat = 1.0f;
    Float zeroValue = zeroFloat;
    Float zeroAlias = zeroValue;
    Float twoFloat = 2.0f;
    Float threeFloat = 3.0f;
    Float fourFloat = 4.0f;
    Float fiveFloat = 5.0f;
    Float sixFloat = 6.0f;
    Float sevenFloat = 7.0f;
    Float eightFloat = 8.0f;
    Float nineFloat = 9.0f;
    Float tenFloat = 10.0f;
    Float elevenFloat = 11.0f;
    Float twelveFloat = 12.0f;
    Float twelvePointOneFloat = 12.1f;
    Float thirteenFloat = 13.0f;
    Float fourteenFloat = 14.0f;

    ColorFilter colorFilter = new ColorFilter();
    Integer[] emptyIntegerArray = new Integer[0];
}
