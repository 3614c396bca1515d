/*
 * Text span that draws and measures text in a font loaded from the app assets once per span
 * instance. Setting the same typeface in both callbacks keeps measured widths in line with drawn
 * text, and the subpixel flag is ORed in so other paint flags stay set.
 */
package app.fonts;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class CustomFontSpan extends MetricAffectingSpan
{
  private Typeface typeface;

  public CustomFontSpan(Context ctx)
  {
    typeface = Typeface.createFromAsset(ctx.getAssets(), "fonts/DKHEADRU.TTF");
  }

  @Override
  public final void updateDrawState(TextPaint p)
  {
    p.setTypeface(typeface);
    p.setFlags(p.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
  }

  @Override
  public final void updateMeasureState(TextPaint p)
  {
    p.setTypeface(typeface);
    p.setFlags(p.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
  }
}
