/*
 * Shows a paged list of the user's deposits, requesting the "DL" package and keeping its deposit
 * items in depositList. The list is filled from a stored page in readPage or from fresh data in
 * onData. Each time the list is built, populate turns it into DepositListItem rows. Failed posts
 * go to a DepositChoiceHandler, which may open a choice window from this screen.
 */
package app.deposit3;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.login2.LoginParams;
import menu.WindowDescription;
import app.navigation.ScreenType;
import app.offline.Page;
import app.offline.PackageKey;
import app.offline.PackageRegistry;
import app.query.QueryCollection;

import deposit.DepositDescriptor;
import deposit.DepositItem;

import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.list.PagedListPage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DepositListScreen extends PagedListPage{
  protected List depositList = new ArrayList();

  @Override
  public Intent createIntent(Context context) {
    return new Intent(context, eDepositList.class);
  }

  public DepositListScreen(Bundle parameters) {
    super(parameters);
    // The screen serves both as the handler's list screen and as its controller.
    getController().setFailureHandler(new DepositChoiceHandler(this, this));
    setRequest(new PackageKey("DL"));
  }

  @Override
  protected void populate(List items) {
    selectNewIcon(items);
    Iterator it = depositList.iterator();
    while (it.hasNext()) {
      items.add(new DepositListItem(this,(DepositItem)it.next()));
    }
  }

  @Override
  public void readPage(Page page) {
    DepositDescriptor mpr = (DepositDescriptor)page.getChild("DPL");
    // A page without a DPL child empties the list instead of keeping the old deposits.
    if(mpr == null){
      depositList.clear();
      return;
    }
    depositList = mpr.copyItems();
  }

  @Override
  public void onData(PackageRegistry registry) {
    super.onData(registry);
    PackageKey packageKey = new PackageKey("DL");
    // A post's answer (a deposit opened or broken) brings the list again: the screen shows it at once.
    if (registry.containsKey(packageKey)) {
      // Only the items that filterToList returns for 0 are kept, and reload rebuilds the rows from
      // them.
      depositList = ((DepositDescriptor)registry.getTable("DL", null, "DPL")).filterToList((byte) 0);
      reload();
    }
    // This keeps depositList non-null so populate can always iterate it.
    if(depositList == null)
      depositList = new ArrayList();
  }

  @Override
  public void showForm(QueryCollection query) throws CodedException {
    super.showForm(query);
  }

  @Override
  protected void selectNewIcon(List list) {
    // jeżeli mamy wyświetlić pozycje usera new
    if(items == null || !eMobileBankingApp.getSettings().getLoginHandler().getDescription().equals("0"))
      return;
    Iterator it = items.iterator();
    LoginParams lParams;
    // The loop looks for the first non-null login entry whose navigation is New; if none is found,
    // nothing is added.
    while(true){
      if(!it.hasNext())
        return;
      lParams = (LoginParams)it.next();
      if(lParams != null && lParams.getNavigation() == ScreenType.New)
        break;
    }
    // The entry is added before populate adds any deposit row, and it is remembered as the
    // highlighted item.
    addEntry(list,lParams);
    highlightedItem = lParams;
  }

  @Override
  public WindowDescription createDataSource() {
    return new WindowDescription(37);
  }
}
