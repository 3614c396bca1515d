/*
 * Controller behind the e-invoice list screen. Both constructors queue a load of the "EI" package,
 * showForm reads the loaded group's records into invoices, and populate turns those records into
 * EInvoiceItem rows. Until showForm has stored records, invoices stays null and populate adds
 * nothing.
 */
package einvoice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import menu.WindowDescription;

import app.offline.PackageKey;
import app.query.QueryCollection;
import client.ClientSession;
import product.ei.EiGroup;
import product.ei.EiRecord;
import product.ei.EiSchema;

import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;

import java.util.List;

public final class EInvoiceList extends BaseMobileBankingList {

  private EiSchema invoices;

  public EInvoiceList() {
    super();
    loader.enqueue(new PackageKey("EI"));
  }

  public EInvoiceList(Bundle arguments) {
    super(arguments);
    loader.enqueue(new PackageKey("EI"));
  }

  @Override
  public Intent createIntent(Context context) {
    return null;
  }

  @Override
  protected void populate(List data) {
    if (invoices != null) {
      for (int i = 0; i < invoices.size(); ++i) {
        EiRecord invoice = (EiRecord) invoices.getRow(i);
        // Only records with flag 0 set become rows; the others are skipped without notice.
        if (invoice.hasFlag((byte) 0)) {
          data.add(new EInvoiceItem(this, invoice));
        }
      }
    }
  }

  @Override
  public void showForm(QueryCollection queryCollection) throws CodedException {
    // The base form setup runs before the records are fetched.
    super.showForm(queryCollection);
    try {
      // Any failure, including a missing or differently typed "EI" entry, leaves invoices unchanged
      // and is reported.
      invoices = ((EiGroup) ClientSession.getInstance().fetch(new PackageKey("EI"))).getRecords();
    } catch (Exception e) {
      ErrorReporter.rethrowAsAppError(e, 5757);
    }
  }

  @Override
  public WindowDescription createDataSource() {
    // 181 matches EInvoiceListScreen.getWindowId.
    return new WindowDescription(181);
  }
}
