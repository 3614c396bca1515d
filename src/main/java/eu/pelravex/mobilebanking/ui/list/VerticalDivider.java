/*
 * LinearLayout that draws itself as a one-pixel-high, full-width line in the theme's black color.
 * It has a margin of 10 above and below it and 1 pixel of padding at top and bottom. Both XML
 * constructors apply the same styling through init.
 */
package eu.pelravex.mobilebanking.ui.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.resources.AttrIds;
import app.util.ResourceHelper;

public class VerticalDivider extends LinearLayout {
   
   
   public VerticalDivider(Context context, AttributeSet attrs)
   {
      super(context, attrs);
      init();
   }
   
   public VerticalDivider(Context context, AttributeSet attrs, int defStyle)
   {
      super(context, attrs, defStyle);
      init();
   }
   
   private void init()
   {
      final int color = ResourceHelper.getThemeColor(getContext(), AttrIds.black);
      // Sizes here are raw pixels: the width fills the parent and the height is 1.
      LayoutParams layoutParams = new LayoutParams(LayoutParams.FILL_PARENT, 1);
      layoutParams.setMargins(0, 10, 0, 10);
      setLayoutParams(layoutParams);
      setBackgroundColor(color);
      setPadding(0, 1, 0, 1);
   }
   
}
