/*
 * Static helpers that turn theme attributes into ARGB color ints and blend one color over another.
 */
package app.theme;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import app.attributes.ThemeAttributes;

public abstract class ThemeColors {

    public static int resolveViewColor(int attrId, View view) {
        Context context = view.getContext();
        String viewName = view.getClass().getCanonicalName();
        // Failed resolution throws, with the view's class name passed to
        // ThemeAttributes.resolveOrThrow.
        TypedValue value = ThemeAttributes.resolveOrThrow(view.getContext(), attrId, viewName);
        // A non-zero resourceId means the attribute points to a color resource, which is looked
        // up. Otherwise data already holds the color value.
        if (value.resourceId != 0) {
            return ContextCompat.getColor(context, value.resourceId);
        }
        return value.data;
    }

    public static int resolveThemeColor(Context context, int attrId, int defaultColor) {
        TypedValue value = ThemeAttributes.resolve(context, attrId);
        // When resolve returns null, defaultColor is returned.
        Integer color = value != null ? (value.resourceId != 0 ? Integer.valueOf(ContextCompat.getColor(context, value.resourceId)) : Integer.valueOf(value.data)) : null;
        return color != null ? color : defaultColor;
    }

    public static int applyAlphaOverlay(float alpha, int backgroundColor, int overlayColor) {
        // The overlay's own alpha is scaled first; for example, alpha 200 with factor 0.5 gives
        // 100. The result is then composited over the background.
        int overlayAlpha = Math.round(Color.alpha(overlayColor) * alpha);
        int overlay = ColorUtils.setAlphaComponent(overlayColor, overlayAlpha);
        return ColorUtils.compositeColors(overlay, backgroundColor);
    }
}
