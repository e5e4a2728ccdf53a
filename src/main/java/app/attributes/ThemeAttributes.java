/*
 * Looks up theme attributes for a context. It can return null when the theme lacks the attribute,
 * or throw with a message naming the component and the attribute.
 */
package app.attributes;

import android.content.Context;
import android.util.TypedValue;

public final class ThemeAttributes {
    private ThemeAttributes() {
    }

    /**
     * Returns the attribute's value in the context's theme, or null when the theme lacks it.
     */
    public static TypedValue resolve(Context context, int attrId) {
        TypedValue value = new TypedValue();
        // With resolveRefs true, references are followed to the final value, and a false result
        // becomes null.
        return context.getTheme().resolveAttribute(attrId, value, true) ? value : null;
    }

    /**
     * The exception text uses the attribute's resource name, so it shows which theme entry is
     * missing.
     */
    public static TypedValue resolveOrThrow(Context context, int attrId, String componentName) {
        TypedValue value = resolve(context, attrId);
        if (value == null) {
            throw new IllegalArgumentException(componentName + " requires a value for the "
                    + context.getResources().getResourceName(attrId) + " attribute in the theme.");
        }
        return value;
    }
}
