/*
 * Controller for a paged list of payment wallet records selected by the "PARAMETR" bundle value.
 * The constructor builds a "PW" package key from that value and registers it as the request.
 * Records then arrive either through readPage, which takes them from the inherited response, or
 * through onData, which looks the key up in a registry and reloads the list. populate turns each
 * record of the stored group into a MessageListItem, and createDataSource pairs window id 242 with
 * the same parameter.
 */
package app.ixdenia;

import app.messages2.MessageListItem;
import app.offline.Page;
import app.offline.PackageKey;
import app.offline.PackageRegistry;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import eu.pelravex.mobilebanking.ui.list.PagedListPage;

import menu.WindowDescription;

import payment.wallet.PaymentWalletGroup;
import payment.wallet.PaymentWalletRecord;
import payment.wallet.PaymentWalletSection;

import java.util.Iterator;
import java.util.List;

public class IxdeNiaData extends PagedListPage
{
  protected PackageKey positionKey;
  protected PaymentWalletGroup positions;
  private String parameterValue;

  public IxdeNiaData(Bundle bundle)
  {
    super(bundle);
	
    // Bundle.getString gives null when "PARAMETR" is absent, and that null then goes into both the
    // package key and the window description.
    parameterValue = bundle.getString("PARAMETR");
    positionKey = new PackageKey("PW", parameterValue);
	
    setRequest(positionKey);
  }

  @Override
  public final Intent createIntent(Context context)
  {
    return null;
  }

  @Override
  protected void populate(List list)
  {
    // Nothing is listed until positions arrive through readPage or onData.
    if (positions != null)
    {
      Context context = getActivityContext().getContext();
      Iterator iterator = positions.iterator();
      while (iterator.hasNext())
        list.add(new MessageListItem(this, context, (PaymentWalletRecord)iterator.next()));
    }
  }

  @Override
  public final void readPage(Page page)
  {
    // The group is read from the inherited response field, not from page; a response of any other
    // type throws ClassCastException at this cast.
    positions = ((PaymentWalletSection)response).getWalletGroup();
  }

  @Override
  public final void onData(PackageRegistry registry)
  {
    super.onData(registry);
    PaymentWalletSection section = (PaymentWalletSection)registry.getPackageByKey(positionKey);
    // A registry without the key leaves any earlier positions in place; new ones, as after a
    // delete, are listed at once.
    if (section != null)
    {
      positions = section.getWalletGroup();
      reload();
    }
  }

  @Override
  public final WindowDescription createDataSource()
  {
    return new WindowDescription(242, parameterValue);
  }
}
