/*
 * Reads theme attributes into TypedValue results, either leniently (null or a default when unset)
 * or strictly, throwing an exception that names the missing attribute.
 */
package ui.font;

import android.content.Context;
import android.util.TypedValue;

public final class ThemeAttrs {

  public static TypedValue resolveTypedValue(Context context, int attributeResId) {
    TypedValue value = new TypedValue();
    // resolveRefs is true, so references are followed and the returned value is the final one
    // rather than a pointer to another attribute.
    return context.getTheme().resolveAttribute(attributeResId, value, true) ? value : null;
  }

  public static boolean getBooleanAttr(Context context, int attributeResId, boolean defaultValue) {
    TypedValue value = resolveTypedValue(context, attributeResId);
    // Only a boolean-typed value counts. An unset attribute, or one of another type such as an
    // integer, yields defaultValue.
    if (value != null && value.type == TypedValue.TYPE_INT_BOOLEAN) {
      return value.data != 0;
    }
    return defaultValue;
  }

  public static int getIntAttr(Context context, int attributeResId, String messagePrefix) {
    // Returns the raw data field of the resolved value; a missing attribute throws
    // IllegalArgumentException from requireTypedValue.
    return requireTypedValue(context, attributeResId, messagePrefix).data;
  }

  public static TypedValue requireTypedValue(
      Context context, int attributeResId, String messagePrefix) {
    TypedValue value = resolveTypedValue(context, attributeResId);
    if (value == null) {
      throw new IllegalArgumentException(
          String.format(
              "%1$s requires a value for the %2$s attribute to be set in your app theme. You can"
                  + " either set the attribute in your theme or update your theme to inherit from"
                  + " Theme.MaterialComponents (or a descendant).",
              messagePrefix, context.getResources().getResourceName(attributeResId)));
    }
    return value;
  }
}
