/*
 * Renders one delivery record as a list row and routes taps and context-menu choices to windows
 * launched through the owning VelroRenList. The constructor caches the raw code, name and count
 * strings and builds five labelled texts from string resources; bindViews only copies these cached
 * values into the row. Flags 1, 36 and 46 on the record decide which actions are offered. Every
 * launch goes through launchWindowForResult: request code 1719 for details, 1721 for pay and
 * revoke.
 */
package velroren;

import app.util.AmountFormatter;

import app.config4.DateFormatter;

import app.resources.AttrIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;

import app.messages2.ViewHelper;
import app.products.ProductType;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;

import product.js.JsRecord;

import gridmodel.BaseListItem;

public final class VelroRenItem extends BaseListItem {

  private JsRecord delivery;
  private VelroRenList parentList;

  private String provider;
  private String name;
  private String paymentCount;
  private String accountCount;
  private String attachmentCount;

  private String dateText;
  private String amountText;
  private String paymentsText;
  private String accountsText;
  private String attachmentsText;

  public VelroRenItem(BaseMobileBankingList list, JsRecord delivery) {
    super(list.getContext(), delivery);
    // The cast requires the list passed in to be an VelroRenList; any other list fails
    // here with ClassCastException.
    this.parentList = (VelroRenList) list;
    this.delivery = delivery;

    provider = delivery.getCode();
    name = delivery.getName();
    // The three counts come from description, status and note, in that order.
    paymentCount = delivery.getDescription();
    accountCount = delivery.getStatus();
    attachmentCount = delivery.getNote();

    // Each label text is a string resource filled with one value; the date uses the configured
    // date pattern, and the amount uses AmountFormatter.format rather than the currency variant.
    dateText = ViewHelper.formatLabelResource(StringIds.IDS_SELVIREX_DELIVERY_LABEL_DATE,
        DateFormatter.getDateFormat().format(this.delivery.getDate()));
    amountText = ViewHelper.formatLabelResource(StringIds.IDS_SELVIREX_DELIVERY_LABEL_AMOUNT,
        AmountFormatter.format(this.delivery.getAmount()));
    paymentsText = ViewHelper.formatLabelResource(StringIds.IDS_SELVIREX_DELIVERY_LABEL_NUMBER_OF_PAYMENTS,
        paymentCount);
    accountsText = ViewHelper.formatLabelResource(StringIds.IDS_SELVIREX_DELIVERY_LABEL_NUMBER_OF_ACCOUNTS,
        accountCount);
    attachmentsText = ViewHelper.formatLabelResource(StringIds.IDS_SELVIREX_DELIVERY_LABEL_NUMBER_OF_ATTACHMENTS,
        attachmentCount);
  }

  @Override
  protected void bindViews() {
    helper.setIcon(AttrIds.ic_dynamic_list_invshipico, itemView, ViewIds.delivery_list_item_image);
    ViewHelper.setTextById(itemView, ViewIds.delivery_list_item_provider, provider);
    ViewHelper.setTextById(itemView, ViewIds.delivery_list_item_name, name);
    ViewHelper.setTextById(itemView, ViewIds.delivery_list_item_date, dateText);
    ViewHelper.setTextById(itemView, ViewIds.delivery_list_item_amount, amountText);
    ViewHelper.setTextById(itemView, ViewIds.delivery_list_item_payments, paymentsText);
    ViewHelper.setTextById(itemView, ViewIds.delivery_list_item_accounts, accountsText);
    ViewHelper.setTextById(itemView, ViewIds.delivery_list_item_annexes, attachmentsText);
  }

  @Override
  public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
    // No base menu entries are added here; each of the up to three entries appears only when its
    // own flag is set on the record.
    if (delivery.hasFlag((byte) 1)) {
      menu.add(1, 100, 0, StringIds.IDS_SELVIREX_DELIVERY_MENU_DETAILS);
    }
    if (delivery.hasFlag((byte) 36)) {
      menu.add(1, 101, 0, StringIds.IDS_SELVIREX_DELIVERY_MENU_PAY);
    }
    if (delivery.hasFlag((byte) 46)) {
      menu.add(1, 102, 0, StringIds.IDS_SELVIREX_DELIVERY_MENU_REJECT);
    }
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    // A tap opens details only under the same flag 1 that shows the details menu entry; otherwise
    // it does nothing.
    if (delivery.hasFlag((byte) 1)) {
      openDetails();
    }
  }

  @Override
  public boolean onContextItemSelected(MenuItem item) {
    switch (item.getItemId()) {
    case 100: {
      openDetails();
      break;
    }
    case 101: {
      launchAction("EMB_DELIVERY_LIST_PAY");
      break;
    }
    case 102: {
      launchAction("EMB_DELIVERY_LIST_REVOKE");
      break;
    }
    default:
      break;
    }
    // Returns true for every id, known or not, so no selection is passed on to the base class.
    return true;
  }

  @Override
  public boolean matchesQuery(String regex) {
    // Date and amount are not searched, and the counts are matched in raw form, not as the
    // labelled texts shown in the row.
    return containsAny(regex, provider, name, paymentCount, accountCount, attachmentCount);
  }

  @Override
  protected int getLayoutRes() {
    return LayoutIds.selvirex_delivery_list_item;
  }

  /**
   * Pay and revoke differ only in the action string; both use window -150 and request code 1721.
   */
  private void launchAction(String action) {
    eWindowManager.WindowLauncherBuilder builder = eWindowManager.newBuilder(-150);
    builder.withString("PARAMETR", action);
    builder.withString("PARAMETR_SECOND", delivery.getKey());
    parentList.launchWindowForResult(builder, 1721);
  }

  private void openDetails() {
    eWindowManager.WindowLauncherBuilder builder = eWindowManager.newBuilder(-167);
    builder.withString("PARAMETR", delivery.getKey());
    // The ordinal is sent, so reordering ProductType changes the value received.
    builder.withInt("ITEM_TYPE", ProductType.SELVIREX_DELIVERY.ordinal());
    parentList.launchWindowForResult(builder, 1719);
  }

}
