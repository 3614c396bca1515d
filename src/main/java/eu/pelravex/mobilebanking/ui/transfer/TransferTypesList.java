/*
 * Static list of transfer categories with list type 17, whose five entries are built as a new
 * array on each getMenuItems call.
 */
package eu.pelravex.mobilebanking.ui.transfer;

import app.resources.AttrIds;
import app.resources.StringIds;
import app.util.ResourceHelper;

import menu.WindowDescription;

import eu.pelravex.mobilebanking.ui.list.eMobileBankingStaticListAndController;

import simplelist.ListEntry;

public final class TransferTypesList extends eMobileBankingStaticListAndController
{
  @Override
  public final int getListType()
  {
    return 17;
  }

  @Override
  public final String getListTitle()
  {
    return ResourceHelper.getString(StringIds.IDS_TRANSFERS_LIST_FORM_TITLE);
  }

  @Override
  public final WindowDescription createDataSource()
  {
    // Window id 17 matches getListType.
    return new WindowDescription(17);
  }

  @Override
  protected final ListEntry[] getMenuItems()
  {
    // Each entry pairs an icon resolved through the current theme with a label string and a window
    // number; 27 is the id reported by both transfer account list screens.
    return new ListEntry[] { new ListEntry(ResourceHelper.getThemeResourceId(getContext(), AttrIds.ic_dynamic_list_define_trans_icon), StringIds.IDS_TRANSFERS_LIST_DEFINED_TRANSFER_ITEM_LABEL, 27, null),
        new ListEntry(ResourceHelper.getThemeResourceId(getContext(), AttrIds.ic_dynamic_list_queue_trans_icon), StringIds.IDS_TRANSFERS_LIST_QUEUED_TRANSFER_ITEM_LABEL, 25, null),
        new ListEntry(ResourceHelper.getThemeResourceId(getContext(), AttrIds.ic_dynamic_list_transoneoffico), StringIds.IDS_TRANSFERS_LIST_ONE_OFF_TRANSFER_ITEM_LABEL, 19, null),
        new ListEntry(ResourceHelper.getThemeResourceId(getContext(), AttrIds.ic_dynamic_list_own_trans_icon), StringIds.IDS_TRANSFERS_LIST_INTERNAL_TRANSFER_ITEM_LABEL, 20, null),
        new ListEntry(ResourceHelper.getThemeResourceId(getContext(), AttrIds.ic_dynamic_list_reject_trans_icon), StringIds.IDS_TRANSFERS_LIST_REJECTED_TRANSFER_ITEM_LABEL, 22, null) };
  }

}
