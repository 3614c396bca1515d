/*
 * Ties a details list to an instance id and the credit-history product type, passing that type's
 * enum ordinal boxed as an Integer.
 */
package app.credit.history;

import app.products.ProductType;
import eu.pelravex.mobilebanking.ui.genericdetails.DetailsListContext;

public final class CreditHistoryDetailsFragment extends DetailsListContext
{

  public CreditHistoryDetailsFragment(String instanceId)
  {
    super(instanceId, Integer.valueOf(ProductType.CREDIT_HISTORY.ordinal()));
  }

}
