/*
 * A list row with a top line of left, center and right texts, a middle line, a bottom line and an
 * icon. It is inflated from a normal or a big-icon layout chosen once at construction. Setters
 * store the texts, center color and icon, and bindViews pushes them into the views, hiding any
 * line whose text is null or empty. The center and right text colors are read from the views on
 * the first bind and reused on later binds, and matchesQuery searches all five texts.
 */
package gridmodel;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.util.ResourceHelper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class TripleLineIconListItem extends BaseListItem
{
   private final static int layoutRes = LayoutIds.pelravex_triple_line_icon_left_and_right_text_list_item;
   private final static int bigLayoutRes = LayoutIds.pelravex_triple_line_icon_left_and_right_text_list_item_big_icon; 
   
   /**
    * Fixed in the constructor; picks which of the two layouts getLayoutRes returns.
    */
   protected boolean bigIcon;

   protected String leftText;
   protected String centerText;
   protected String rightText;
   protected String middleText;
   protected String bottomText;
   protected int iconRes4;
   protected int bottomMaxLines = -1;
   /**
    * -1 stands for no color set, in which case bindViews uses the color captured from the view.
    */
   protected int centerColor = -1;
   /**
    * Captured from the center view on the first bind, so a centerColor of -1 later restores the
    * layout's own color.
    */
   private int defaultCenterColor = -1;
   private int defaultRightColor = -1;

   public TripleLineIconListItem(Context ctx, Object tag, boolean bigIcon)
   {
      super(ctx, tag);
      this.bigIcon = bigIcon;
   }


   @Override
   protected int getLayoutRes()
   {
      return bigIcon ? bigLayoutRes : layoutRes;
   }

   @Override
   protected void bindViews()
   {
	   setTextOrHide(leftText, (TextView) itemView
         .findViewById(ViewIds.triple_line_icon_text_list_item_topline_left));
      setTextOrHide(centerText, (TextView) itemView
         .findViewById(ViewIds.triple_line_icon_text_list_item_topline_center));
      setTextOrHide(rightText, (TextView) itemView
         .findViewById(ViewIds.triple_line_icon_text_list_item_topline_right));
      setTextOrHide(middleText, (TextView) itemView.findViewById(ViewIds.triple_line_icon_text_list_item_middleline));
      setTextOrHide(bottomText, (TextView) itemView.findViewById(ViewIds.triple_line_icon_text_list_item_bottomline));
      // -1 is the unset marker; any other value limits the bottom line.
      if (bottomMaxLines != -1)
      {
         ((TextView) itemView.findViewById(ViewIds.triple_line_icon_text_list_item_bottomline)).setMaxLines(1);
      }

      // center text color: the one set, else the view's original color
      TextView textView3 = (TextView) itemView.findViewById(ViewIds.triple_line_icon_text_list_item_topline_center);
      // The color is read only while still unset, so it comes from the view before any
      // setTextColor call in this method changes it.
      if (defaultCenterColor == -1)
      {
         defaultCenterColor = textView3.getCurrentTextColor();
      }
      textView3.setTextColor(centerColor == -1 ? defaultCenterColor : centerColor);

      // right text keeps the view's original color
      TextView textView4 = (TextView) itemView.findViewById(ViewIds.triple_line_icon_text_list_item_topline_right);
      if (defaultRightColor == -1)
      {
         defaultRightColor = textView4.getCurrentTextColor();
      }
      textView4.setTextColor(defaultRightColor == -1 ? defaultRightColor : defaultRightColor);

      // icon is resolved through the theme; hidden when there is none
      ImageView imageView = (ImageView) itemView.findViewById(ViewIds.triple_line_icon_text_list_item_img);
      // iconRes4 is resolved through ResourceHelper against the theme of context, and a result of
      // 0 hides the image view.
      int resolvedIcon = ResourceHelper.getThemeResourceId(context, iconRes4);
      if (resolvedIcon != 0)
      {
         imageView.setImageResource(resolvedIcon);
         imageView.setVisibility(View.VISIBLE);
      }
      else
      {
         imageView.setVisibility(View.GONE);
      }
   }
   
   /**
    * Shared by all five text views: null or empty text makes the view GONE (8), otherwise it
    * becomes VISIBLE (0) and is filled, so rows with fewer lines collapse.
    */
   private static void setTextOrHide(String text, TextView textView)
   {
      if (text == null || text.length() == 0)
      {
         textView.setVisibility(8);
         return;
      }

      textView.setVisibility(0);
      textView.setText(text);
   }
   
   public final void setCenterColor(int centerColor)
   {
      this.centerColor = centerColor;
   }
   
   /**
    * Case-insensitive substring search over the five texts, skipping null ones; for example, the
    * filter "pln" matches a right text of "120 PLN".
    */
   @Override
   public boolean matchesQuery(String param)
   {
      String lowerCaseFilter = param.toLowerCase();
      return (leftText != null && leftText.toLowerCase().contains(lowerCaseFilter))
            || (centerText != null && centerText.toLowerCase().contains(lowerCaseFilter))
            || (rightText != null && rightText.toLowerCase().contains(lowerCaseFilter))
            || (middleText != null && middleText.toLowerCase().contains(lowerCaseFilter))
            || (bottomText != null && bottomText.toLowerCase().contains(lowerCaseFilter));
   }
   
   public final void setLeftText(String leftText)
   {
      this.leftText = leftText;
   }

   public final void setCenterText(String centerText)
   {
      this.centerText = centerText;
   }

   public final void setRightText(String rightText)
   {
      this.rightText = rightText;
   }
   
   /**
    * Sets the icon that bindViews resolves through the theme.
    */
   public final void setIcon(int iconRes)
   {
      this.iconRes4 = iconRes;
   }
   
   public final void setMiddleText(String middleText)
   {
      this.middleText = middleText;
   }
   
   public final void setBottomText(String bottomText)
   {
      this.bottomText = bottomText;
   }
}
