package ui.font;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;

import media.util.MiscUtils;

public final class FontWeightHelper {

  /**
   * Adjusts the given Typeface by the {@code fontWeightAdjustment} parameter. Always returns
   * null pre Android API 31.
   */
  public static Typeface adjustWeight(Configuration configuration, Typeface typeface) {
    // Integer.MAX_VALUE is the undefined adjustment and 0 changes nothing. Both return null, so
    // callers keep their typeface.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && configuration.fontWeightAdjustment != Integer.MAX_VALUE && configuration.fontWeightAdjustment != 0 && typeface != null) {
      // The weight is clamped to 1–1000. For example, 400+300 gives 700, and 900+300 caps at 1000.
      int adjustedWeight =
          MiscUtils.clamp(
              typeface.getWeight() + configuration.fontWeightAdjustment,
              /* min= */ 1,
              /* max= */ 1000);
      boolean italic = typeface.isItalic();
      return Typeface.create(typeface, adjustedWeight, italic);
    } else {
      return null;
    }
  }
}
