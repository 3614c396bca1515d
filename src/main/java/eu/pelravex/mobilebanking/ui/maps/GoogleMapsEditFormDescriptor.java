/*
 * Describes the map search form window. Its intent starts eGoogleMapsEditForm, and its window
 * description uses -111, the same id that form returns from getWindowId. It adds nothing to the
 * query and keeps the title unflipped.
 */
package eu.pelravex.mobilebanking.ui.maps;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.query.QueryCollection;
import eu.pelravex.mobilebanking.ui.form.BankingFormBase;
import menu.WindowDescription;

public final class GoogleMapsEditFormDescriptor extends BankingFormBase
{
  public GoogleMapsEditFormDescriptor(Bundle bundle)
  {
    super(bundle);
  }

  @Override
  public final Intent createIntent(Context context)
  {
    return new Intent(context, eGoogleMapsEditForm.class);
  }

  public final void populateQuery(QueryCollection query)
  {

  }

  @Override
  public final WindowDescription getWindowDescription()
  {
    return new WindowDescription(-111);
  }

  public final boolean shouldFlipTitle()
  {
    return false;
  }
}
