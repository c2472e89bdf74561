/*
 * Resolves color state lists and drawables from styled attribute arrays. Referenced resources go
 * through AppCompatResources, with the array's own value as the fallback. It also reports whether
 * the font scale counts as large.
 */
package ui.font;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.TintTypedArray;

import androidx.appcompat.content.res.AppCompatResources;

public final class ResourceLoaders {

    /** Returns a ColorStateList from the referenced resource, else from the array's own value.*/
  public static ColorStateList getColorStateList(
          Context context, TypedArray array, int index) {
    if (array.hasValue(index)) {
      int resourceId = array.getResourceId(index, 0);
      // A resource id of 0 means the attribute holds an inline value, such as a color literal, so
      // the array reads it directly below.
      if (resourceId != 0) {
        ColorStateList value = AppCompatResources.getColorStateList(context, resourceId);
        if (value != null) {
          return value;
        }
      }
    }
    return array.getColorStateList(index);
  }

    /** Returns a ColorStateList from the referenced resource, else from the array's own value.*/
  public static ColorStateList getColorStateList(
          Context context, TintTypedArray attributes, int index) {
    // Same order as the TypedArray overload, read through the TintTypedArray accessors.
    if (attributes.hasValue(index)) {
      int resourceId = attributes.getResourceId(index, 0);
      if (resourceId != 0) {
        ColorStateList value = AppCompatResources.getColorStateList(context, resourceId);
        if (value != null) {
          return value;
        }
      }
    }
    return attributes.getColorStateList(index);
  }

  public static Drawable getDrawable(
          Context context, TypedArray array, int index) {
    if (array.hasValue(index)) {
      int resourceId = array.getResourceId(index, 0);
      // Same rule as for colors: a drawable reference goes through AppCompatResources, while an
      // inline value or a null result falls through to the array.
      if (resourceId != 0) {
        Drawable value = AppCompatResources.getDrawable(context, resourceId);
        if (value != null) {
          return value;
        }
      }
    }
    return array.getDrawable(index);
  }


  public static boolean isLargeFontScale(Context context) {
    // The threshold is inclusive: a scale of 1.3 counts as large, 1.15 does not.
    return context.getResources().getConfiguration().fontScale >= 1.3f;
  }
}
