/*
 * Controller for the transfer sub-menu that requests its entries under a menu key and opens
 * eTransferMenuDynamicList.
 */
package eu.pelravex.mobilebanking.ui.transfer;

import app.query.SourceType;
import app.util.StringUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import menu.WindowDescription;

import eu.pelravex.mobilebanking.ui.submenu.SubMenuData;

public final class TransferSubMenuModel extends SubMenuData
{
  @Override
  public final String getParameter()
  {
    return "EMB_Transfers_Menu";
  }

  public TransferSubMenuModel(Bundle args)
  {
    super(args);
  }

  @Override
  public final Intent createIntent(Context context)
  {
    return new Intent(context, eTransferMenuDynamicList.class);
  }

  @Override
  protected final void sendRequest(String parameter, SourceType sourceType)
  {
    // A null or empty key is replaced by the default; the field is set so createDataSource reports
    // the same key, and the local so this request uses it.
    if (StringUtils.isNullOrEmpty(parameter))
    {
      this.parameter = "EMB_Transfers_Menu";
      parameter = "EMB_Transfers_Menu";
    }

    super.sendRequest(parameter, sourceType);
  }

  @Override
  public final WindowDescription createDataSource()
  {
    return new WindowDescription(178, this.parameter);
  }
}
