/*
 * Sub-menu list reporting window id 178, as TransferSubMenuModel's data source does.
 */
package eu.pelravex.mobilebanking.ui.transfer;

import eu.pelravex.mobilebanking.ui.submenu.eSubMenuList;

public class eTransferMenuDynamicList extends eSubMenuList
{
  @Override
  public final int getWindowId()
  {
    return 178;
  }
}
