/*
 * List window for one deposit offer. showForm loads the offer document by offerId through
 * ServiceLocator, and populate turns each of the document's rows into a DepositOfferListItem.
 * buildTypeText builds a label describing an offer item's renewal and capitalisation kinds from
 * its flags. The window's data source uses the same offerId, and its intent opens
 * eDepositOfferListV2.
 */
package eu.pelravex.mobilebanking.ui.deposit.v2;

import app.products.ServiceLocator;
import app.resources.StringIds;
import app.util.ResourceHelper;

import android.content.Context;
import android.content.Intent;

import pelmedor.OfferGeneralDescriptor;
import pelmedor.OfferItem;

import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;

import menu.WindowDescription;

import app.query.QueryCollection;

import java.util.List;

public final class DepositOfferTypeForm extends BaseMobileBankingList {

  protected String offerId;
  protected OfferGeneralDescriptor offer;

  private String title;
  private boolean editable;

  public final String getOfferId() {
    return offerId;
  }

  public final String getTitle() {
    return title;
  }

  /**
   * Zwraca string opisujący rodzaj oferty na podstawie jej flag.
   */
  public static String buildTypeText(OfferItem offerItem) {
    // Flags are tested in the order 2, 3, 0, 1, and every match is appended with ", " between
    // entries. For example, flags 0 and 3 give the capitalisation text followed by the
    // not-renewable-to-account text. With no flag set, the empty string is still passed into the
    // formatted type string.
    StringBuilder type = new StringBuilder();
    if (offerItem.hasFlag(2)) {
      if (type.length() > 0) type.append(", ");
      type.append(ResourceHelper.getString(StringIds.IDS_PAGE_DEPSIT_OFFER_TYPE_RENEWABLE_INTO_ACCOUNT));
    }
    if (offerItem.hasFlag(3)) {
      if (type.length() > 0) type.append(", ");
      type.append(ResourceHelper.getString(StringIds.IDS_PAGE_DEPSIT_OFFER_DEPOSIT_TYPE_RENEWABLE_CAPITALISATION));
    }
    if (offerItem.hasFlag(0)) {
      if (type.length() > 0) type.append(", ");
      type.append(ResourceHelper.getString(StringIds.IDS_PAGE_DEPSIT_OFFER_DEPOSIT_TYPE_NOT_RENEWABLE_TO_ACCOUNT));
    }
    if (offerItem.hasFlag(1)) {
      if (type.length() > 0) type.append(", ");
      type.append(ResourceHelper.getString(StringIds.IDS_PAGE_DEPSIT_OFFER_DEPOSIT_TYPE_NOT_RENEWABLE_CAPITALISATION));
    }
    return ResourceHelper.getFormattedString(StringIds.IDS_PAGE_DEPSIT_OFFER_TYPE, new String[]{type.toString()});
  }

  @Override
  public final Intent createIntent(Context context) {
    return new Intent(context, eDepositOfferListV2.class);
  }

  @Override
  protected final void populate(List list) {
    // The offer stays null until showForm loads it, so the list is empty before that.
    if (offer != null) {
      int size = offer.size();
      for (int i = 0; i < size; i++) {
        OfferItem offerItem = (OfferItem) offer.getRow(i);
        list.add(new DepositOfferListItem(this, offerItem));
      }
    }
  }

  @Override
  public final void showForm(QueryCollection query) throws CodedException {
    // The base form is shown first and the offer is loaded afterwards. A load failure goes to
    // ErrorReporter.rethrowAsAppError with code 507, and in that case offer keeps its previous
    // value.
    super.showForm(query);
    try {
      offer = ServiceLocator.<OfferGeneralDescriptor>getDocument(offerId);
    } catch (Exception e) {
      ErrorReporter.rethrowAsAppError(e, 507);
    }
  }

  @Override
  public final WindowDescription createDataSource() {
    return new WindowDescription(39, offerId);
  }

  public final boolean isEditable() {
    return editable;
  }
}
