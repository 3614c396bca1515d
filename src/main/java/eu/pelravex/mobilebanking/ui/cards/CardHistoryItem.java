/*
 * Holds one card-history row. The constructor takes the type and details text from the record. It
 * uses the record's reference as the currency, or the card nickname if the reference is empty. It
 * formats the amount with the record's reference index and picks an up or down arrow from the
 * amount's sign. bindViews shows these values. A click opens window -167 only for records with
 * flag 1.
 */
package eu.pelravex.mobilebanking.ui.cards;

import app.status.CardInfo;

import app.checking.ChequeRecord;

import gridmodel.BaseListItem;

import app.products.ProductType;

import app.resources.AttrIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import app.util.AmountFormatter;
import app.util.StringUtils;

import app.messages2.ViewHelper;

import android.view.View;
import android.widget.AdapterView;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;

public final class CardHistoryItem extends BaseListItem
{
  protected ChequeRecord transaction;
  protected CardHistoryController controller;
  protected String type;
  protected String currency;
  protected String formattedAmount;
  protected double amount;
  protected String details;
  protected int imageResource;
  
  public CardHistoryItem (CardHistoryController controller, ChequeRecord transaction, CardInfo card)
  {
    super (controller.getActivityContext ().getContext(), transaction);
    this.controller = controller;
    this.transaction = transaction;
    this.type = transaction.getName();
    this.details = transaction.getLabel();
    String reference = transaction.getReference();
    // card is dereferenced only when the reference is null or empty; a reference of "EUR", for
    // example, is used directly, and card is not read.
    this.currency = StringUtils.isNullOrEmpty (reference) ? card.getNickname() : reference;
    this.amount = transaction.getAmount ();
    int index = transaction.lookupReferenceIndex ();
    // The formatting index comes from the record's own reference lookup, not from the currency
    // string chosen above.
    this.formattedAmount = AmountFormatter.format (this.amount, index);
    // Only a strictly positive amount gets the up arrow. 0.0 and negative amounts both get the
    // down arrow.
    if (this.amount > 0.0d)
      this.imageResource = AttrIds.ic_history_arrow_up;
    else
      this.imageResource = AttrIds.ic_history_arrow_down;
  }
  
  @Override
  protected final void bindViews ()
  {
    helper.setIcon (imageResource, itemView, ViewIds.card_history_image);
    // The raw amount goes in along with the formatted text and the green and red colour
    // attributes, so the helper can choose a colour from the value.
    helper.setAmountText (itemView, ViewIds.card_history_amount, this.amount, formattedAmount, AttrIds.detail_list_item_green, AttrIds.detail_list_item_red);
    ViewHelper.setTextById (itemView, ViewIds.card_history_type, this.type);
    ViewHelper.setTextById (itemView, ViewIds.card_history_currency, this.currency);
    ViewHelper.setTextById (itemView, ViewIds.card_history_details, this.details);
  }
  
  @Override
  public final void onItemClick (AdapterView<?> parent, View view, int position, long id)
  {
    // Records without flag 1 ignore clicks. Flagged ones pass their key and the
    // CREDIT_CARD_HISTORY ordinal, and the result comes back under request code 78.
    if (this.transaction.hasFlag ((byte) 1))
    {
      WindowLauncherBuilder builder = eWindowManager.newBuilder (-167);
      builder.withString ("PARAMETR", transaction.getKey ()).withInt ("ITEM_TYPE", ProductType.CREDIT_CARD_HISTORY.ordinal ());
      this.controller.launchWindowForResult (builder, 78);
    }
  }
  
  @Override
  public final boolean matchesQuery (String filterString)
  {
    // Matches only the displayed strings; the raw double amount is not searched.
    return containsAny (filterString, this.details, this.type, this.formattedAmount, this.currency);
  }
  
  @Override
  protected final int getLayoutRes ()
  {
    return LayoutIds.card_history_listview_item;
  }
}
