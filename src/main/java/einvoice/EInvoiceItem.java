/*
 * Renders one e-invoice record as a list row and turns taps and context-menu choices into window
 * launches through the owning EInvoiceList. The constructor formats the creditor, amount, deadline
 * and status text once. bindViews shows those strings and matchesQuery searches the same strings,
 * so a search matches what the row displays. Flag 1 on the record gates both the tap-to-details
 * path and the details menu entry, while the realisation entry is always added.
 */
package einvoice;

import app.util.AmountFormatter;
import app.util.DateFormatter;
import app.util.ResourceHelper;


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

import product.ei.EiRecord;

import gridmodel.BaseListItem;

public final class EInvoiceItem extends BaseListItem {

  protected EiRecord invoice;
  protected EInvoiceList parentList;

  private String creditor;
  private String amount;
  private String paymentDeadline;
  private String status;

  public EInvoiceItem(EInvoiceList parentList, EiRecord invoice) {
    super(parentList.getContext(), invoice, true);
    this.parentList = parentList;
    this.invoice = invoice;
    this.creditor = invoice.getName();
    this.amount = AmountFormatter.formatWithCurrency(invoice.getAmount(), invoice.getCode());
    // Two different DateFormatter classes meet here: the app.util one does the formatting, using
    // the pattern supplied by app.config4.DateFormatter.
    this.paymentDeadline = DateFormatter.format(invoice.getDate(), app.config4.DateFormatter.getDateFormat());
    this.status = invoice.getDescription();
  }

  @Override
  protected void bindViews() {
    ViewHelper.setTextById(itemView, ViewIds.invoice_creditor, creditor);
    ViewHelper.setTextById(itemView, ViewIds.invoice_amount, amount);
    ViewHelper.setTextById(itemView, ViewIds.invoice_payment_deadline, paymentDeadline);
    ViewHelper.setTextById(itemView, ViewIds.invoice_status, status);
  }

  @Override
  public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
    super.onCreateContextMenu(menu, v, menuInfo);
    menu.add(100, 200, 0, ResourceHelper.getString(StringIds.IDS_EINVOICE_REALISATION));
    if (invoice.hasFlag((byte) 1)) {
      menu.add(100, 201, 0, ResourceHelper.getString(StringIds.IDS_EINVOICE_DETAILS_TITLE));
    }
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    if (invoice.hasFlag((byte) 1)) {
      openDetails();
    }
  }

  @Override
  public boolean onContextItemSelected(MenuItem item) {

    // Handled ids return true after launching; any other id is passed to the base class.
    switch (item.getItemId()) {
    case 200:
      // builder is declared under this case, but the switch body is one scope, so case 202 reuses
      // the variable by assigning it; wrapping this case in braces would break that.
      eWindowManager.WindowLauncherBuilder builder = eWindowManager.newBuilder(-150);
      builder.withObject("PARAMETR", (Object) "EMB_Invoice_Execute");
      builder.withObject("PARAMETR_SECOND", (Object) invoice.getKey());
      // Launched without a result, unlike details (request code 1732) and case 202 (request code
      // 1733).
      parentList.launchWindow(builder);
      break;
    case 201:
      openDetails();
      break;
    case 202:
      builder = eWindowManager.newBuilder(240);
      builder.withInt("REMINDER_TYPE", 4);
      builder.withObject("AMOUNT", Double.valueOf(invoice.getAmount()));
      builder.withObject("DATE", invoice.getDate());
      builder.withString("CURRENCY", invoice.getCode());
      builder.withString("NAME", invoice.getName());
      parentList.launchWindowForResult(builder, 1733);
      break;
    default:
      return super.onContextItemSelected(item);
    }
    return true;
  }

  @Override
  public boolean matchesQuery(String regex) {
    return containsAny(regex, creditor, amount, paymentDeadline, status);
  }

  @Override
  protected int getLayoutRes() {
    return LayoutIds.invoice_list_item;
  }

  private void openDetails() {
    eWindowManager.WindowLauncherBuilder builder = eWindowManager.newBuilder(-167);
    builder.withString("PARAMETR", invoice.getKey());
    // The ordinal is sent, so reordering ProductType changes the value the details window
    // receives.
    builder.withInt("ITEM_TYPE", ProductType.E_INVOICE.ordinal());
    parentList.launchWindowForResult(builder, 1732);
  }
}
