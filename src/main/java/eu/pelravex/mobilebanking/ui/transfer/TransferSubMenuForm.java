/*
 * Transfer sub-menu screen with window id 178, whose controller is a TransferSubMenuModel built
 * from the screen's arguments.
 */
package eu.pelravex.mobilebanking.ui.transfer;

import android.os.Bundle;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.mobilebanking.ui.submenu.SubMenuScreen;

public class TransferSubMenuForm extends SubMenuScreen
{
  @Override
  public final int getWindowId()
  {
    return 178;
  }

  @Override
  protected final BaseController createController(Bundle args)
  {
    return new TransferSubMenuModel(args);
  }
}
