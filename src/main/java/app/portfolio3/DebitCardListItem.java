/*
 * Shows one debit card as a list row and routes row taps, the activate button and context-menu
 * choices either to other windows or to card activation. bindViews fills the icon and name and,
 * for an inactive card, sets up an activate button. onItemClick and onContextItemSelected choose
 * an action from the card's active state and its flags. Activation always passes through
 * confirmActivation, which either shows a yes/no dialog whose ActivationConfirmListener calls back
 * into requestActivation, or calls requestActivation directly. Most actions open a window through
 * an eWindowManager builder that carries the card title under "PARAMETR".
 */
package app.portfolio3;

import app.debitcard.DebitCardRecord;
import gridmodel.BaseListItem;
import app.messages2.ViewHelper;
import app.products.ProductType;
import app.resources.AttrIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.status.CardType;
import app.util.ResourceHelper;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.mobilebanking.ui.base.eActivity;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.cards.limits.CardLimitsDataForm;
import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;

import qrcode.QrCodeLauncher;

public final class DebitCardListItem extends BaseListItem
{
  protected WindowController host;
  protected DebitCardRecord product = null;
  /**
   * Optional icon key for setIconWithFallback; the two-argument constructor leaves it null.
   */
  protected String productId;
  /**
   * Row caption copied from the account name once at construction; bindViews shows this cached
   * value rather than re-reading the record.
   */
  protected String title;
  
  public DebitCardListItem(WindowController host, DebitCardRecord product)
  {
    this(host, product, null);
  }
  
  public DebitCardListItem(WindowController host, DebitCardRecord product, String productId)
  {
    // The record must be non-null, because its account name is read right after super returns.
    super(host.getActivityContext().getContext(), product);
    this.host = host;
    this.product = product;
    this.productId = productId;
    this.title = product.getAccountName();
  }
  
  /**
   * Opens window -167 with the card id as "PARAMETR" and the debit card product type's ordinal as
   * "ITEM_TYPE". Any exception from building or launching is caught here and reported with code
   * 529, so it never reaches a caller's own catch block.
   */
  private void openCardDetails(String cardId)
  {
    try
    {
      eWindowManager.WindowLauncherBuilder builder = eWindowManager.newBuilder(-167);
      builder.withString("PARAMETR", cardId);
      builder.withInt("ITEM_TYPE", ProductType.DEBIT_CARD.ordinal());
      this.host.launchWindow(builder);
      return;
    }
    catch (Exception e)
    {
      ErrorReporter.showError(e, 529);
    }
  }
  
  @Override
  protected final void bindViews()
  {
    this.helper.setIconWithFallback(this.productId, AttrIds.ic_credit_card_list_item_ico, this.itemView, ViewIds.portfolio_debit_card_icon);
    ViewHelper viewHelper = this.helper;
    ViewHelper.setTextById(this.itemView, ViewIds.portfolio_debit_card_name, this.title);
    // The label starts empty, so an active card ends up with an empty button text. Only an
    // inactive card gets the activate label, a themed background and a click listener.
    String buttonLabel = "";
    if (!this.product.isActive())
    {
      buttonLabel = ResourceHelper.getString(StringIds.IDS_ACTIVATION_ACTIVATE_BUTTON_LABEL);
      TextView activationButton = (TextView) this.itemView.findViewById(ViewIds.portfolio_debit_card_activation_button);
      activationButton.setBackgroundResource(ResourceHelper.getThemeResourceId(this.context, AttrIds.activation_button_background));
      // A tap on this button activates without asking first, unlike a tap on the row itself, which
      // passes true.
      activationButton.setOnClickListener(new ActivationClickListener(this));
    }
    viewHelper = this.helper;
    // This runs in both branches, so an active card always gets an empty button text.
    ViewHelper.setTextById(this.itemView, ViewIds.portfolio_debit_card_activation_button, buttonLabel);
  }
  
  @Override
  public final void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo)
  {
    super.onCreateContextMenu(menu, view, menuInfo);
    menu.setHeaderTitle(this.product.getAccountName());
    // The activate entry needs both an inactive card and flag 3. Each later entry depends on a
    // single flag. All entries use group 100, and their ids 201 to 208 match the cases in
    // onContextItemSelected.
    if ((!this.product.isActive()) && (this.product.hasFlag((byte) 3)))
    {
      menu.add(100, 201, 0, ResourceHelper.getContextString(this.context, StringIds.IDS_CRDTCARD_LIST_CARD_ACTIVATE_MENU_LABEL));
    }
    if (this.product.hasFlag((byte) 19))
    {
      menu.add(100, 204, 0, ResourceHelper.getContextString(this.context, StringIds.IDS_DBTCARD_LIST_CARD_LIMIT_MENU_LABEL));
    }
    if (this.product.hasFlag((byte) 1))
    {
      menu.add(100, 202, 0, ResourceHelper.getContextString(this.context, StringIds.IDS_DBTCARD_LIST_DETAILS_MENU_LABEL));
    }
    if (this.product.hasFlag((byte) 4))
    {
      menu.add(100, 203, 0, ResourceHelper.getContextString(this.context, StringIds.IDS_DBTCARD_LIST_CARD_RESTRICTION));
    }
    if (this.product.hasFlag((byte) 2))
    {
      menu.add(100, 205, 0, ResourceHelper.getContextString(this.context, StringIds.IDS_DBTCARD_LIST_HISTORY_MENU_LABEL));
    }
    if (this.product.hasFlag((byte) 10))
    {
      menu.add(100, 206, 0, ResourceHelper.getContextString(this.context, StringIds.IDS_DBTCARD_LIST_CARD_BLOCKED_TRANSACTIONS));
    }
    if (this.product.hasFlag((byte) 47))
    {
      menu.add(100, 207, 0, ResourceHelper.getString(StringIds.IDS_QR_CODE_TITLE_CARDS));
    }
    if (this.product.hasFlag((byte) 56))
    {
      menu.add(100, 208, 0, ResourceHelper.getContextString(this.context, StringIds.IDS_DBTCARD_LIST_CHANGE_NAME_MENU_LABEL));
    }
  }
  
  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    // Example: an inactive card asks for confirmation before activating. An active card with flag
    // 1 opens its details window. An active card without flag 1 only shows a caution message
    // saying details are unavailable.
    if (!this.product.isActive())
    {
      confirmActivation(true);
    }
    else if (this.product.hasFlag((byte) 1))
    {
      try
      {
        openCardDetails(this.product.getTitle());
      }
      catch (Exception e)
      {
        ErrorReporter.showError(e, 5045);
      }
    }
    else
    {
      ((eActivity) this.context).getNavigator().showMessage(ResourceHelper.getString(StringIds.IDS_CAUTION), ResourceHelper.getString(StringIds.IDS_DBTCARD_LIST_DETAILS_UNVAILABLE));
    }
  }
  
  @Override
  public final boolean onContextItemSelected(MenuItem item)
  {
    // handled starts true and becomes false only for an unknown id or when an action throws. The
    // superclass runs first, and its return value is ignored.
    boolean handled = true;
    super.onContextItemSelected(item);
    try
    {
      switch (item.getItemId())
      {
        case 201:
          // Activating from the context menu skips the confirmation dialog, just like the activate
          // button.
          confirmActivation(false);
          break;
        case 202:
          openCardDetails(this.product.getTitle());
          break;
        case 203:
          // Window -103 receives the card id, and CardType.DEBIT_CARD under both "PARAMETR_SECOND"
          // and "CARD_TYPE".
          String restrictionCardId = this.product.getTitle();
          eWindowManager.WindowLauncherBuilder restrictionBuilder = eWindowManager.newBuilder(-103);
          restrictionBuilder.withObject("PARAMETR", restrictionCardId);
          restrictionBuilder.withObject("PARAMETR_SECOND", CardType.DEBIT_CARD);
          restrictionBuilder.withObject("CARD_TYPE", CardType.DEBIT_CARD);
          this.host.launchWindow(restrictionBuilder);
          break;
        case 204:
          this.product.getTitle();
          // The limits form is built and opened directly from the card title instead of through an
          // eWindowManager builder.
          new CardLimitsDataForm(this.product.getTitle()).open();
          break;
        case 205:
          String historyCardId = this.product.getTitle();
          // The history window 30 and the blocked-transactions window 104 are launched for a
          // result, with request codes 454 and 1514.
          eWindowManager.WindowLauncherBuilder historyBuilder = eWindowManager.newBuilder(30);
          historyBuilder.withString("PARAMETR", historyCardId);
          historyBuilder.withObject("CARD_TYPE", CardType.DEBIT_CARD);
          this.host.launchWindowForResult(historyBuilder, 454);
          break;
        case 206:
          String blockedCardId = this.product.getTitle();
          eWindowManager.WindowLauncherBuilder blockedBuilder = eWindowManager.newBuilder(104);
          blockedBuilder.withObject("PARAMETR", blockedCardId);
          blockedBuilder.withObject("CARD_TYPE", CardType.DEBIT_CARD);
          this.host.launchWindowForResult(blockedBuilder, 1514);
          break;
        case 207:
          // The QR code is shown only when the host is a list window; otherwise 207 does nothing
          // but still counts as handled.
          if ((this.host instanceof BaseMobileBankingList)) {
            QrCodeLauncher.getInstance().show(this.host, this.product, ProductType.DEBIT_CARD, this.product.getAccountName());
          }
          break;
        case 208:
          // Window -150 receives the fixed key "EMB_RenameProduct" as "PARAMETR" and the card id
          // as "PARAMETR_SECOND", and is launched with request code 1515.
          String renameCardId = this.product.getTitle();
          eWindowManager.WindowLauncherBuilder renameBuilder = eWindowManager.newBuilder(-150);
          renameBuilder.withString("PARAMETR", "EMB_RenameProduct");
          renameBuilder.withString("PARAMETR_SECOND", renameCardId);
          this.host.launchWindowForResult(renameBuilder, 1515);
          break;
        default:
          handled = false;
          break;
      }
    }
    catch (Exception e)
    {
      // Any failure in the chosen action is reported with code 527, and the item then reports the
      // selection as not handled.
      ErrorReporter.showError(e, 527);
      handled = false;
    }
    return handled;
  }
  
  @Override
  public final boolean matchesQuery(String filter)
  {
    // Always false, so text filtering never matches a debit card row.
    return false;
  }
  
  @Override
  protected final int getLayoutRes()
  {
    return LayoutIds.portfolio_debit_card_list_item;
  }
  
  /**
   * Sends a "CARD_ACTV" request from the host screen with the card id as its only parameter. A
   * failure is only printed as a stack trace; no message is shown.
   */
  public final void requestActivation(String cardId)
  {
    String[] requestParams = { cardId };
    try
    {
      eMobileBankingApp.getInstance().getStorage().sendFromScreen(this.host, "CARD_ACTV", requestParams);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Flag 3 gates activation; without it, a caution message says activation is unavailable. With
   * it, askFirst true shows a yes/no dialog, and false sends the request at once. The card id is
   * read before the dialog opens, so the listener keeps that value.
   */
  protected final void confirmActivation(boolean askFirst)
  {
    if (this.product.hasFlag((byte) 3))
    {
      String dialogTitle = ResourceHelper.getString(StringIds.IDS_INFORMATION);
      // The activation message is a format string, and the card's account name is its only
      // argument.
      String message = String.format(ResourceHelper.getString(StringIds.IDS_CRDTCRD_MSG_CARD_ACTIVATION), this.product.getAccountName());
      String cardId = this.product.getTitle();
      if (askFirst) {
        ((eActivity) this.context).getNavigator().showYesNo(dialogTitle, message, new ActivationConfirmListener(this, cardId));
      } else {
        requestActivation(cardId);
      }
    }
    else
    {
      ((eActivity) this.context).getNavigator().showMessage(ResourceHelper.getString(StringIds.IDS_CAUTION), ResourceHelper.getString(StringIds.IDS_CRDTCARD_LIST_ACTIVATION_UNAVAILABLE));
    }
  }
}
