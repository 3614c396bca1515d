/*
 * List row that shows a LoginParams entry as an additional action. The app id selects the icon,
 * the user name is the main text and the session id is the description. The row matches every
 * filter query.
 */
package eu.pelravex.mobilebanking.ui.list;

import android.content.Context;

import app.login2.LoginParams;
import app.messages2.ViewHelper;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import gridmodel.BaseListItem;

public final class AdditionalActionItem extends BaseListItem
{
   LoginParams action;
   
   public AdditionalActionItem(Context context, LoginParams action)
   {
      super(context, action);
      this.action = action;
   }
   
   @Override
   protected final void bindViews()
   {
      // The icon is looked up by the app id as the key, with -1 passed where the product row
      // passes a theme attribute.
      helper.setIconByKey(action.getAppId(), -1, itemView, ViewIds.additional_action_image);
      ViewHelper.setTextById(itemView, ViewIds.additional_action_text, action.getUserName());
      ViewHelper.setTextById(itemView, ViewIds.additional_action_description, action.getSessionId());
   }
   
   @Override
   public final boolean matchesQuery(String query)
   {
      return true;
   }

   @Override
   protected final int getLayoutRes()
   {
      return LayoutIds.additional_action_list_item;
   }
   
}
