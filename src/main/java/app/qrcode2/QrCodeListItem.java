/*
 * Turns one saved QR code line into a list row. The constructor splits the line on "|" into a code
 * and three fields that form a QrCode. The row shows the QR code's text, a tap opens its link, and
 * the context menu offers deletion through the owning QrCodeList. The raw line is kept, so
 * QrCodeList can write the surviving entries back unchanged.
 */
package app.qrcode2;

import gridmodel.BaseListItem;
import app.messages2.ViewHelper;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.ResourceHelper;
import app.util2.LinkOpener;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import eu.pelravex.base.system.exceptions.ErrorReporter;

import java.util.StringTokenizer;

public final class QrCodeListItem extends BaseListItem
{
  private String payload;
  private QrCodeList owner;
  private String code;
  private QrCode qrCode;
  
  public QrCodeListItem(QrCodeList owner, String payload)
  {
    super(owner.getActivityContext().getContext(), payload);
    this.owner = owner;
    this.payload = payload;
    // stored entries have the form code|field|field|field
    StringTokenizer tokenizer = new StringTokenizer(payload, "|");
    // Example: "c1|a|b|d" yields code "c1" and QrCode("a", "b", "d"). StringTokenizer merges
    // adjacent delimiters, so "c1||b|d" counts three tokens and is rejected.
    if (tokenizer.countTokens() != 4)
    {
      // For any other token count, the error is reported, and code and qrCode stay null.
      ErrorReporter.showError(new IllegalArgumentException("Incorrect number of scanned qr code' elements from file."), 5072);
    }
    else
    {
      this.code = tokenizer.nextToken();
      this.qrCode = new QrCode(tokenizer.nextToken(), tokenizer.nextToken(), tokenizer.nextToken());
    }
  }
  
  @Override
  protected final void bindViews()
  {
    ViewHelper.setTextById(this.itemView, ViewIds.grcode_text, this.qrCode.getText());
  }
  
  @Override
  public final void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo)
  {
    super.onCreateContextMenu(menu, view, menuInfo);
    menu.setHeaderTitle(this.qrCode.getLink());
    menu.add(1, 300, 0, ResourceHelper.getString(StringIds.IDS_QR_CODE_DELETE));
  }
  
  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    LinkOpener.openUrl(this.owner, this.qrCode.getLink());
  }
  
  @Override
  public final boolean onContextItemSelected(MenuItem item)
  {
    switch (item.getItemId())
    {
      // After the deletion, control falls through to the superclass, and its result is returned.
      case 300: 
        this.owner.removeCode(this.code);
    }
    return super.onContextItemSelected(item);
  }
  
  @Override
  public final boolean matchesQuery(String filter)
  {
    // Search looks only at the QR code's text, through containsAny.
    return containsAny(filter, this.qrCode.getText());
  }
  
  @Override
  protected final int getLayoutRes()
  {
    return LayoutIds.qrcode_list_item;
  }
  
  public final boolean matches(String code)
  {
    // This is an exact, case-sensitive comparison of the parsed code.
    return this.code.equals(code);
  }
  
  public final String getPayload()
  {
    return this.payload;
  }
  
  @Override
  public final Object getData()
  {
    // Returns the raw stored line rather than the parsed QrCode.
    return this.payload;
  }
}
