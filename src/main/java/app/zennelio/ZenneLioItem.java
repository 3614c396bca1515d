/*
 * List row for one history record. The constructor copies key, owner, tag, count and limit from
 * the record, colours the amount green or red and builds a labelled balance text. bindViews writes
 * these into the row layout, and clicking a flagged record opens another window for its key and
 * returns the result to the parent list.
 */
package app.zennelio;

import app.messages2.ViewHelper;
import app.products.ProductType;
import app.resources.AttrIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.IntUtils;
import app.util.ResourceHelper;

import android.view.View;
import android.widget.AdapterView;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.mobilebanking.ui.list.PagedListPage;

import gridmodel.BaseListItem;

import model.session.SessionRecord;

/**
 * One history row. Display values and the amount color are worked out once, in the constructor, so
 * bindViews only binds them.
 */
public final class ZenneLioItem extends BaseListItem
{
  private SessionRecord entry;
  private String operationId;
  private String operationName;
  private String operationTitle;
  private int amount;
  private int amountColor;
  private String balanceText;
  private int balance;
  private PagedListPage parentList;
  /**
   * Every row uses this same attribute-based icon, passed to helper.setIcon in bindViews.
   */
  private int iconRes = AttrIds.ic_dynamic_list_gpwindexico;  
  
  public ZenneLioItem(PagedListPage parentList, SessionRecord entry)
  {
    super(parentList.getActivityContext().getContext(), entry);
    
	this.parentList = parentList;
	this.entry = entry;
	
	operationId = entry.getKey();
    operationName = entry.getOwner();
	operationTitle = entry.getTag();
    amount = entry.getCount();
    // Only a set, non-negative amount is green: 0 gives green, -5 gives red, and an unset amount
    // also gives red.
    if(!IntUtils.isUnset(amount) && amount >= 0)
      amountColor = ResourceHelper.getThemeColor(context, AttrIds.detail_list_item_green);
    else
      amountColor = ResourceHelper.getThemeColor(context, AttrIds.detail_list_item_red);
    balance = entry.getLimit();
    
    // A limit of 120 yields the localized balance label followed by ": 120"; an unset limit leaves
    // the balance text empty.
    if(!IntUtils.isUnset(balance))
      balanceText = ResourceHelper.getString(StringIds.IDS_BROKER_SECURITIES_HISTORY_BALANCE) + ": " + String.valueOf(balance);
    else
      balanceText = "";
  }

  @Override
  protected final int getLayoutRes()
  {
    return LayoutIds.broker_securities_history_list_item;
  }

  @Override
  protected final void bindViews()
  {
    helper.setIcon(iconRes, itemView, ViewIds.broker_security_history_operation_img);

    ViewHelper.setTextById(itemView, ViewIds.broker_security_history_operation_name, operationName);
    // The amount is written as a plain integer with no formatting.
    ViewHelper.setTextById(itemView, ViewIds.broker_security_history_operation_amount, String.valueOf(amount));
    ViewHelper.setTextColor(itemView, ViewIds.broker_security_history_operation_amount, amountColor);
    ViewHelper.setTextById(itemView, ViewIds.broker_security_history_operation_title, operationTitle);
    ViewHelper.setTextById(itemView, ViewIds.broker_security_history_operation_balance, balanceText);
  }

  @Override
  public final void onItemClick(AdapterView adapterView, View view, int position, long id)
  {
    // Records without flag (byte)1 ignore the click. The key goes under "PARAMETR", the item type
    // is the ordinal of BROKER_SECURITIES_HISTORY, and the result returns to parentList with
    // request code 1705.
    if (entry.hasFlag((byte)1))
    {
      eWindowManager.WindowLauncherBuilder builder = eWindowManager.newBuilder(-167);
      builder.withString("PARAMETR", operationId);
      builder.withInt("ITEM_TYPE", ProductType.BROKER_SECURITIES_HISTORY.ordinal());
      parentList.launchWindowForResult(builder, 1705);
    }
  }
  
  @Override
  public final boolean matchesQuery(String text)
  {
	// Every row matches any search text, so filtering never hides a history row.
	return true;
  }
}
