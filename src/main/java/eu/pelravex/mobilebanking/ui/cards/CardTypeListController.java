/*
 * Builds a static menu for picking a card category. The title comes from a string resource, 91
 * serves as both the list type and the window id, and there are two entries, credit cards and
 * debit cards. Each entry gets an icon resolved from the current theme, a label id, a number (28
 * for credit, 14 for debit) and null.
 */
package eu.pelravex.mobilebanking.ui.cards;

import app.resources.AttrIds;
import app.resources.StringIds;

import app.util.ResourceHelper;

import eu.pelravex.mobilebanking.ui.list.eMobileBankingStaticListAndController;

import menu.WindowDescription;

import simplelist.ListEntry;

public final class CardTypeListController extends eMobileBankingStaticListAndController
{
  @Override
  public final String getListTitle ()
  {
    return ResourceHelper.getString (StringIds.IDS_CATEGORY_CARD_FORM_TITLE);
  }
  
  @Override
  public final int getListType ()
  {
    return 91;
  }
  
  @Override
  public final WindowDescription createDataSource ()
  {
    return new WindowDescription (91);
  }
  
  @Override
  protected final ListEntry[] getMenuItems ()
  {
    // Both entries resolve the same themed icon through getContext(), so this needs a live context
    // when the menu is built.
    return new ListEntry[] { new ListEntry (ResourceHelper.getThemeResourceId (getContext (), AttrIds.ic_credit_card_list_item_ico),
                                              StringIds.IDS_CATEGORY_CARD_CREDIT_CARDS_ITEM_LABEL , 28, null),
                                new ListEntry (ResourceHelper.getThemeResourceId (getContext (), AttrIds.ic_credit_card_list_item_ico),
                                              StringIds.IDS_CATEGORY_CARD_DEBIT_CARDS_ITEM_LABEL, 14, null) };
  }
}
