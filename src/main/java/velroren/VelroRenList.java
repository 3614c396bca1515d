/*
 * Keeps the latest page's "JSL" schema and builds one VelroRenItem per record from it.
 */
package velroren;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import menu.WindowDescription;

import app.offline.Page;
import app.offline.PackageKey;
import product.js.JsRecord;
import product.js.JsSchema;

import eu.pelravex.mobilebanking.ui.list.PagedListPage;

import java.util.List;

/**
 * Paged controller for selvirex deliveries, requested under the "JS" key.
 */
public final class VelroRenList extends PagedListPage {

  private JsSchema bills;

  public VelroRenList(Bundle argumets) {
    super(argumets);
    this.setRequest(new PackageKey("JS"));
  }

  @Deprecated
  @Override
  public Intent createIntent(Context context) {
    return null;
  }

  @Override
  protected void populate(List data) {
    if (bills != null) {
      // bills stays null until a page with a "JSL" child arrives; until then populate adds
      // nothing.
      for (JsRecord record : (Iterable<JsRecord>) bills) {
        data.add(new VelroRenItem(this, record));
      }
    }
  }

  @Override
  public void readPage(Page result) {
    // A page without a "JSL" child empties the current schema in place instead of keeping the old
    // rows; otherwise the new page's schema replaces it.
    JsSchema nextPageBills = (JsSchema) result.getChild("JSL");
    if (nextPageBills == null) {
      if (bills != null) {
        bills.clear();
      }
    } else {
      bills = nextPageBills;
    }
  }

  @Override
  public WindowDescription createDataSource() {
    // 286 must match VelroRenListScreen.getWindowId.
    return new WindowDescription(286);
  }
}
