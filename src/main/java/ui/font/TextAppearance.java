/*
 * Reads a text appearance style into fields once, then applies it to a TextPaint: typeface, fake
 * bold and italic, size, letter spacing, color and shadow. The typeface is resolved in stages.
 * createFallbackTypeface gives an immediate system font, loadTypeface takes a font resource
 * synchronously, and fetchFont requests it asynchronously and reports through a Material font
 * callback. Once fontLoaded is true, later loads return the stored typeface without touching
 * resources.
 */
package ui.font;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.provider.FontsContractCompat;
import com.google.android.material.R;

public final class TextAppearance {

  public final ColorStateList shadowColor;
  /**
   * The horizontal offset of the text's shadow.
   */
  public final float shadowDx;
  /**
   * The vertical offset of the text's shadow.
   */
  public final float shadowDy;
  /**
   * The blur radius of the text's shadow.
   */
  public final float shadowRadius;
  /**
   * The text color.
   */
  public ColorStateList textColor;
  /**
   * The text size, in pixels.
   */
  public float textSize;
  public final String fontFamilyName;
  public final int textStyle;
  /**
   * Holds the android:typeface value. createFallbackTypeface maps 1, 2 and 3 to sans-serif, serif
   * and monospace, and anything else to the default; it is 1 when unset.
   */
  public final int fontFamily;
  /**
   * Holds 0 when the family attribute is missing or a plain string. Then isFontAvailable is false
   * and fetchFont finishes at once with the fallback.
   */
  public final int fontId;
  public final float letterSpacing;
  /**
   * Separates an unset letter spacing from an explicit 0, so applyToPaint leaves the paint's
   * spacing alone when none is set.
   */
  public final boolean hasLetterSpacing;
  public Typeface typeface;
  /**
   * Set once a load attempt has finished, whether it succeeded or not.
   */
  public boolean fontLoaded = false;


  /** Returns a TextAppearance based on given resource id and stores the attributes value */
  public TextAppearance(Context context, int id) {

      // Each attribute below is read through its named index in R.styleable.TextAppearance.
      TypedArray appearance = context.obtainStyledAttributes(id, R.styleable.TextAppearance);
      textSize = appearance.getDimension(R.styleable.TextAppearance_android_textSize, 0);
      textColor = ResourceLoaders.getColorStateList(context, appearance, R.styleable.TextAppearance_android_textColor);
      ResourceLoaders.getColorStateList(context, appearance, R.styleable.TextAppearance_android_textColorHint);
      ResourceLoaders.getColorStateList(context, appearance, R.styleable.TextAppearance_android_textColorLink);
      textStyle = appearance.getInt(R.styleable.TextAppearance_android_textStyle, Typeface.NORMAL);
      fontFamily = appearance.getInt(R.styleable.TextAppearance_android_typeface, 1);
      // fontFamily wins over android:fontFamily when both are set. Id and name come from one index.
      int fontFamilyIndex = appearance.hasValue(R.styleable.TextAppearance_fontFamily) ? R.styleable.TextAppearance_fontFamily : R.styleable.TextAppearance_android_fontFamily;
      // With a plain family string such as serif, getResourceId gives 0 while getString still
      // returns the name.
      fontId = appearance.getResourceId(fontFamilyIndex, 0);
      fontFamilyName = appearance.getString(fontFamilyIndex);
      appearance.getBoolean(R.styleable.TextAppearance_textAllCaps, false);
      shadowColor = ResourceLoaders.getColorStateList(context, appearance, R.styleable.TextAppearance_android_shadowColor);
      shadowDx = appearance.getFloat(R.styleable.TextAppearance_android_shadowDx, 0f);
      shadowDy = appearance.getFloat(R.styleable.TextAppearance_android_shadowDy, 0f);
      shadowRadius = appearance.getFloat(R.styleable.TextAppearance_android_shadowRadius, 0f);
      appearance.recycle();
      TypedArray letterSpacingAttributes = context.obtainStyledAttributes(id, R.styleable.MaterialTextAppearance);
      hasLetterSpacing = letterSpacingAttributes.hasValue(R.styleable.MaterialTextAppearance_android_letterSpacing);
      letterSpacing = letterSpacingAttributes.getFloat(R.styleable.MaterialTextAppearance_android_letterSpacing, 0f);
      letterSpacingAttributes.recycle();

  }

  /**
   * Returns {@link Typeface} object loaded with the font family name, {@link TextAppearance#fontFamilyName}, font weight
   * obtained from the {@link TextAppearance#textStyle}, {@link Typeface#NORMAL} otherwise. If no matching family name found
   * in the system fonts, then creates {@link Typeface} from given {@link #fontFamily}
   */
  public final Typeface loadTypeface(Context context) {
    if (fontLoaded) {
      return typeface;
    }
    if (!context.isRestricted()) {
      try {
        typeface = ResourcesCompat.getFont(context, fontId);

        if (typeface != null) {
          // Applies textStyle on top of the loaded font; for example, BOLD gives a bold variant of
          // the family.
          typeface = Typeface.create(typeface, textStyle);
        }
      } catch (UnsupportedOperationException | Resources.NotFoundException e) {
        // Ignored; the fallback typeface is used.
      } catch (Exception e) {
        Log.d("TextAppearance", "Error loading font " + fontFamilyName, e);
      }
    }
    // Fills in typeface only when loading left it null; a successfully loaded font is kept.
    createFallbackTypeface();
    fontLoaded = true;
    return typeface;
  }

  /**
   * Loads the font asynchronously and reports the resulting {@link Typeface} or the failure to the callback.
   *
   */
  public final void fetchFont(Context context, com.google.android.material.resources.TextAppearanceFontCallback callback) {
    // A cached font loads synchronously and marks the font loaded. Otherwise the fallback is
    // installed first, so typeface is usable while the fetch runs.
    if (isFontAvailable(context)) {
      loadTypeface(context);
    } else {
      createFallbackTypeface();
    }

    // With no font resource there is nothing to fetch, so the fallback counts as the final result.
    if (fontId == 0) {
      fontLoaded = true;
    }
    // Already resolved, possibly by an earlier fetch: the callback fires at once with
    // fontResolvedSynchronously set to true.
    if (fontLoaded) {
      callback.onFontRetrieved(typeface, true);
      return;
    }

    try {
      ResourcesCompat.FontCallback resourcesCallback =
          new ResourcesCompat.FontCallback() {
            @Override
            public final void onFontRetrieved(Typeface typeface) {
              TextAppearance.this.typeface = Typeface.create(typeface, textStyle);
              fontLoaded = true;
              callback.onFontRetrieved(TextAppearance.this.typeface, false);
            }

            @Override
            public final void onFontRetrievalFailed(int reason) {
              // A failed fetch still marks the font loaded, so typeface stays the fallback. Later
              // fetchFont calls then report that fallback as retrieved instead of retrying.
              fontLoaded = true;
              callback.onFontRetrievalFailed(reason);
            }
          };
      if (context.isRestricted()) {
        // A restricted context is reported through onFontRetrievalFailed instead of loading.
        resourcesCallback.callbackFailAsync(FontsContractCompat.FontRequestCallback.FAIL_REASON_SECURITY_VIOLATION, null);
      } else {
        ResourcesCompat.getFont(context, fontId, resourcesCallback, null);
      }
    } catch (Resources.NotFoundException e) {
      // A missing font resource is reported as not found; any other error is logged and reported
      // as a load error. Either way the attempt is finished for good.
      fontLoaded = true;
      callback.onFontRetrievalFailed(FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_NOT_FOUND);
    } catch (Exception e) {
      Log.d("TextAppearance", "Error loading font " + fontFamilyName, e);
      fontLoaded = true;
      callback.onFontRetrievalFailed(FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
    }
  }

  public final void applyFont(Context context, TextPaint textPaint, com.google.android.material.resources.TextAppearanceFontCallback callback) {
    // A cached font is applied directly, and the caller's callback is not invoked in this branch.
    if (isFontAvailable(context)) {
      applyToPaint(context, textPaint, loadTypeface(context));
    } else {
      createFallbackTypeface();
      // The paint gets the fallback now. PaintFontCallback re-applies the real font to this same
      // paint when the fetch succeeds.
      applyToPaint(context, textPaint, typeface);
      fetchFont(context, new PaintFontCallback(this, context, textPaint, callback));
    }
  }

  public final void applyToPaint(Context context, TextPaint textPaint, Typeface typeface) {
    // On API 31 and later, a user font weight adjustment shifts the weight, clamped to 1..1000;
    // for example, weight 400 with adjustment 300 gives 700.
    Typeface adjustedTypeface = FontWeightHelper.adjustWeight(context.getResources().getConfiguration(), typeface);
    if (adjustedTypeface != null) {
      typeface = adjustedTypeface;
    }

    textPaint.setTypeface(typeface);
    // Style bits the typeface lacks are simulated, and typeface must be non-null here. For
    // example, textStyle BOLD_ITALIC with a bold-only typeface leaves only ITALIC, giving no fake
    // bold and a -0.25 skew.
    int fakeStyle = textStyle & ~typeface.getStyle();
    textPaint.setFakeBoldText((fakeStyle & Typeface.BOLD) != 0);
    textPaint.setTextSkewX((fakeStyle & Typeface.ITALIC) != 0 ? -0.25f : 0);
    textPaint.setTextSize(textSize);

    if (hasLetterSpacing) {
      textPaint.setLetterSpacing(letterSpacing);
    }
  }

  /** Creates the default {@link #typeface} based on the given family name, weight, italic type, */
  public final void createFallbackTypeface() {
    if (typeface == null) {
      if (fontFamilyName != null) {
        typeface = Typeface.create(fontFamilyName, textStyle);
      }
    }
    // Reached when no family name was set. For example, the default fontFamily 1 with textStyle
    // BOLD yields bold sans-serif.
    if (typeface == null) {
      switch (fontFamily) {
        case 1:
          typeface = Typeface.SANS_SERIF;
          break;
        case 2:
          typeface = Typeface.SERIF;
          break;
        case 3:
          typeface = Typeface.MONOSPACE;
          break;
        default:
          typeface = Typeface.DEFAULT;
          break;
      }
      typeface = Typeface.create(typeface, textStyle);
    }
  }

  public final boolean isFontAvailable(Context context) {
    // True only for a resource font already in the ResourcesCompat cache, which can be used
    // without waiting.
    if (fontId == 0) {
      return false;
    }
    if (context.isRestricted()) {
      return false;
    }
    Typeface cachedTypeface = ResourcesCompat.getCachedFont(context, fontId);
    return cachedTypeface != null;
  }

  /**
   * Updates text paint object based on the attributes.
   *
   */
  public final void applyDrawState(Context context, TextPaint textPaint, com.google.android.material.resources.TextAppearanceFontCallback callback) {
    applyFont(context, textPaint, callback);
    // The color follows the paint's drawableState, so a pressed state picks the pressed color. A
    // state the list lacks gives its default color, and a missing list gives black.
    textPaint.setColor(
        textColor != null
            ? textColor.getColorForState(textPaint.drawableState, textColor.getDefaultColor())
            : Color.BLACK);
    textPaint.setShadowLayer(
        shadowRadius,
        shadowDx,
        shadowDy,
        shadowColor != null
            ? shadowColor.getColorForState(textPaint.drawableState, shadowColor.getDefaultColor())
            : Color.TRANSPARENT);
  }
}
