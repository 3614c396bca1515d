/*
 * Controller for a single message's details. Its fields annotated with @BundleKey carry the
 * "PARAMETR" and "PARAMETR_SECOND" bundle keys, and the constructor builds a "PD" key from
 * parameterId after super(bundle) returns and enqueues it. onData keeps the detail group when the
 * registry holds that id, showForm takes the HTML detail from it, and the fragment reads the
 * result through getHtmlContent. setParameterId moves to another message by sending a fresh query.
 */
package app.messagedetails;

import app.offline.PackageKey;
import app.offline.PackageRegistry;
import app.query.QueryCollection;
import client.ClientSession;
import util.BundleKey;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import eu.pelravex.mobilebanking.ui.bankingactivity.BankingController;

import menu.WindowDescription;

import payment.detail.PaymentDetailGroup;
import payment.detail.PaymentDetailRecord;
import payment.detail.PaymentDetailSection;

import java.util.Map;

public final class MessageDetailsData extends BankingController
{
  @BundleKey(key="PARAMETR")
  private String parameterId;
  @BundleKey(key="PARAMETR_SECOND")
  private Map messageIds;
  protected PackageKey detailsKey;
  private PaymentDetailGroup contentModel;
  private String htmlContent;

  public MessageDetailsData(Bundle bundle)
  {
    super(bundle);
	
	detailsKey = new PackageKey("PD", parameterId);
    stateManager.enqueue(detailsKey);
  }

  @Override
  public final Intent createIntent(Context context)
  {
    return null;
  }

  /**
   * Sends the query for the message of the id; the key registered with stateManager stays as it
   * was.
   */
  public final void setParameterId(String id)
  {
    PackageKey key = new PackageKey("PD", id);
    QueryCollection query = new QueryCollection();
    query.insertItem(key);
    query.setListenerOnly(getPresenter());
    // parameterId is assigned before applyUpdate, so an onData call caused by this query checks
    // the registry for the new id rather than the old one.
    parameterId = id;
    ClientSession.getInstance().applyUpdate(query);
  }

  @Override
  public final void onData(PackageRegistry registry)
  {
    if (registry.containsPackage("PD", parameterId))
      contentModel = ((PaymentDetailSection)registry.getPackage("PD", parameterId)).getDetailGroup();
  }

  @Override
  public final void showForm(QueryCollection query)
  {
    // contentModel must already be set by onData; the row is picked by the type of
    // PaymentDetailGroup.detailKey and its detail text becomes the HTML.
    htmlContent = ((PaymentDetailRecord)contentModel.getRow(PaymentDetailGroup.detailKey.getType())).getDetail();
  }

  @Override
  public final boolean shouldRestore(Bundle bundle)
  {
    // Restores only when the new bundle names the same message; parameterId has to be non-null for
    // this comparison.
    return parameterId.equals(bundle.getString("PARAMETR"));
  }

  @Override
  public final boolean handleNewBundle(Bundle bundle)
  {
    // The queue is cleared and the key rebuilt from parameterId as it stands before
    // super.handleNewBundle runs; whatever the parent returns, this method returns false.
    stateManager.clear();
    detailsKey = new PackageKey("PD", parameterId);
    stateManager.enqueue(detailsKey);
    super.handleNewBundle(bundle);

    return false;
  }

  public final String getHtmlContent()
  {
    return htmlContent;
  }

  public final Map getMessageIds()
  {
	return messageIds;
  }
  
  @Override
  public final WindowDescription createDataSource()
  {
    return new WindowDescription(246, parameterId);

  }
  
  public final String getParameterId()
  {
	return parameterId;  
  }  
}
