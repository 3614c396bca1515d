/*
 * A list row with a main text, a first description, an optional second description and an optional
 * icon, inflated from one fixed layout. Callers fill the fields through the setters. bindViews
 * then copies them into the row's views and hides the second description and the icon when they
 * are absent. matchesQuery tests the same texts against a filter.
 */
package gridmodel;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class IconTextListItem extends BaseListItem
{
   private static int layoutRes = LayoutIds.pelravex_triple_line_icon_text_list_item;

   protected int iconRes11;
   protected CharSequence firstDesc;
   protected CharSequence secondDesc;
   protected CharSequence text;


   public IconTextListItem(Context context, Object tag)
   {
      super(context, tag);
   }

   
   /**
    * Case-insensitive substring match over text, firstDesc and, only when set, secondDesc; text
    * and firstDesc are dereferenced without a null check, so both must be set before filtering.
    * For example, the filter "ACC" matches a text of "Main account".
    */
   @Override
   public final boolean matchesQuery(String param)
   {
      String lowerCaseFilter = param.toLowerCase();
      String lowerCaseText = text.toString().toLowerCase();
      String lowerCaseFirstDesc = firstDesc.toString().toLowerCase();
      
      return (lowerCaseText.contains(lowerCaseFilter))
            || (lowerCaseFirstDesc.contains(lowerCaseFilter))
            || (secondDesc != null && secondDesc.toString().toLowerCase().contains(lowerCaseFilter));
   }

   @Override
   protected final int getLayoutRes()
   {
      return layoutRes;
   }

   @Override
   protected final void bindViews()
   {
      CharSequence currentText = text;
      TextView textView1 = (TextView) itemView.findViewById(ViewIds.triple_line_icon_text_list_item_text);
      textView1.setText(currentText);
      CharSequence firstDesc = this.firstDesc;
      textView1 = (TextView) itemView.findViewById(ViewIds.triple_line_icon_text_list_item_desc1);
      textView1.setText(firstDesc);
      // The desc2 view is shown with 0 (VISIBLE) when secondDesc exists and hidden with 8 (GONE)
      // otherwise, so a reused row never keeps a stale second line.
      if (secondDesc != null)
      {
         CharSequence currentSecondDesc = secondDesc;
         TextView textView2 = (TextView) itemView.findViewById(ViewIds.triple_line_icon_text_list_item_desc2);
         textView2.setText(currentSecondDesc);
         textView2.setVisibility(0);
      }
      else
      {
         TextView textView4 = (TextView) itemView.findViewById(ViewIds.triple_line_icon_text_list_item_desc2);
         textView4.setVisibility(8);
      }

      // Icon id 0 means no icon: the image view is made GONE instead of showing an earlier image.
      if (iconRes11 != 0)
      {
         ImageView imageView1 = (ImageView) itemView.findViewById(ViewIds.triple_line_icon_text_list_item_img);
         imageView1.setImageResource(iconRes11);
         imageView1.setVisibility(View.VISIBLE);
      }
      else
      {
         ImageView imageView2 = (ImageView) itemView.findViewById(ViewIds.triple_line_icon_text_list_item_img);
         imageView2.setVisibility(8);
      }
   }


   public final void setIcon(int iconRes)
   {
      this.iconRes11 = iconRes;
   }

   public final void setText(CharSequence text)
   {
      this.text = text;
   }
   
   public final void setFirstDesc(CharSequence firstDesc)
   {
      this.firstDesc = firstDesc;
   }
   
   public final void setSecondDesc(CharSequence secondDesc)
   {
      this.secondDesc = secondDesc;
   }
}
