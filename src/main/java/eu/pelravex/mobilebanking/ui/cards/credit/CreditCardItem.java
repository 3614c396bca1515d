/*
 * List row for one credit card. The constructor builds the title and description text once, and
 * bindViews puts them on the row with an icon and shows an activation button only for inactive
 * cards. The context menu, row taps and menu selections turn the card's flags into window launches
 * or caution messages. Activation always goes through confirmActivation, which either opens a
 * yes/no dialog handled by CardActivationConfirmListener or calls activateCard straight away,
 * which posts a CARD_ACTV query. Each window launch goes through host.launchWindowForResult with
 * its own request code, using card.getTitle() as the card id.
 */
package eu.pelravex.mobilebanking.ui.cards.credit;

import app.card.CardDetails;
import app.config4.CardContextMenuConfig;
import app.config4.CurrencyRegistry;
import app.messages2.ViewHelper;
import app.products.ProductType;
import app.resources.AttrIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.postprocess.RequestCallback;
import app.postprocess.ResultListener;
import qrcode.QrCodeLauncher;
import app.query.PostQuery;
import app.status.CardType;
import app.util.AmountFormatter;
import app.util.DateFormatter;
import app.util.ResourceHelper;
import app.util.StringUtils;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;

import gridmodel.BaseListItem;

public class CreditCardItem extends BaseListItem {
  /**
   * The card model row; its flags decide which actions exist, and its title is the id passed to
   * every window and to the activation query.
   */
  public CardDetails card = null;
  public WindowController host;
  /**
   * Optional icon name; when null or empty, bindViews picks an icon from the card's last statement
   * instead.
   */
  protected String imageKey;
  /**
   * Title and description are fixed at construction, so the row and matchesQuery keep showing the
   * card state from that moment until a new item is built.
   */
  protected String title;
  protected String description;
  protected String currency;
  /**
   * Decimal places of the currency, looked up once and used to format both the credit limit and
   * the balance.
   */
  protected int fractionDigits;
  /**
   * Cached activity context of the host; it supplies the navigator for messages and dialogs and
   * the window controller for the activation query.
   */
  ActivityContext context2;

  public CreditCardItem(WindowController host, CardDetails card) {
    this(host, card, null);
  }

  /**
   * Both host and card are dereferenced right away, so neither may be null.
   */
  public CreditCardItem(WindowController host, CardDetails card, String imageKey) {
    super(host.getActivityContext().getContext(), card);
    this.host = host;
    this.imageKey = imageKey;
    this.context2 = this.host.getActivityContext();

    this.card = card;
    // The card's nickname value is used as the currency code, both for the digit lookup and as the
    // suffix in the title.
    currency = card.getNickname();
    fractionDigits = CurrencyRegistry.getInstance().getCurrency(currency).getDigits();
    if (card.isActive()) {
      // Active cards get a title of the form name (limit currency), for example "Gold (<limit>
      // EUR)", with the limit formatted to fractionDigits decimals.
      title = new StringBuffer().append(card.getDisplayName()).append(" ").append("(").
          append(AmountFormatter.format(card.getCreditLimit(), fractionDigits)).append(" ").append(currency).append(")").toString();
      // A missing open date or a NaN balance each turn into " - ", so the second line is still
      // filled in when data is incomplete.
      String openDateValue = (card.getOpenDate() != null) ? DateFormatter.format(card.getOpenDate(), app.config4.DateFormatter.getDateFormat()) : " - ";
      String balance = !Double.isNaN(card.getBalance()) ? StringUtils.formatDouble(card.getBalance(), fractionDigits) :
          " - ";
      description = ResourceHelper.getFormattedString(StringIds.IDS_CRDTCARD_LIST_SECONDLINE, openDateValue, balance);
    } else {
      // Inactive cards show no amounts, just the name and a status line built from two resource
      // strings.
      title = card.getDisplayName();
      description = ResourceHelper.getString(StringIds.IDS_CRDTCARD_LIST_CARD_STATUS) + ": " + ResourceHelper.getString(StringIds.IDS_CARD_STATUS_NONACTIVE);
    }
  }

  /**
   * Flag 2 gates history here and in the context menu; without it the user gets a caution message
   * instead of the window.
   */
  private void openHistory() {
    if (this.card.hasFlag((byte) 2)) {
      eWindowManager.WindowLauncherBuilder wlb = eWindowManager.newBuilder(30);
      wlb.withObject("PARAMETR", this.card.getTitle());
      wlb.withObject("CARD_TYPE", this.card.getCardType());
      this.host.launchWindowForResult(wlb, 258);
    } else {
      this.context2.getNavigator().showMessage(ResourceHelper.getString(StringIds.IDS_CAUTION), ResourceHelper.getString(StringIds.IDS_CRDTCARD_LIST_HISTORY_UNAVAILABLE));
    }
  }

  @Override
  protected void bindViews() {
    if (StringUtils.isNullOrEmpty(imageKey)) {
      // Without an image key, the icon is chosen from the card's last statement, with the
      // attribute id as the default icon source.
      helper.setIconByKey(this.card.getLastStatement(), AttrIds.ic_credit_card_list_item_ico, this.itemView, ViewIds.item_image);
    } else {
      helper.setIconByName(imageKey.toLowerCase(), this.itemView, ViewIds.item_image);
    }
    
    ViewHelper.setTextById(this.itemView, ViewIds.credit_card_name, title);
    ViewHelper.setTextById(this.itemView, ViewIds.credit_card_description, description);
    TextView cardActivationButton = (TextView) itemView.findViewById(ViewIds.card_activation_button);
    // The activation button is hidden for active cards; for inactive ones its tap calls
    // confirmActivation(false), so it activates without the prompt a row tap shows.
    if (card.isActive()) {
      cardActivationButton.setVisibility(View.GONE);
    } else {
      cardActivationButton.setVisibility(View.VISIBLE);
      cardActivationButton.setOnClickListener(new CardActivateClickListener(this));
    }
  }

  /**
   * Every entry goes into group 100 with order 0, so entries appear in the order they are added.
   * The item ids here are the ones onContextItemSelected switches on.
   */
  @Override
  public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
    menu.setHeaderTitle(this.card.getDisplayName());
    // Activation is offered only for an inactive card that also has flag 3.
    if ((!this.card.isActive()) && (this.card.hasFlag((byte) 3))) {
      menu.add(100, 200, 0, ResourceHelper.getString(StringIds.IDS_CARD_CONTEXT_MENU_ACTIVATE));
    }
    if (this.card.hasFlag((byte) 2)) {
      menu.add(100, 210, 0, ResourceHelper.getString(StringIds.IDS_CRDTCARD_LIST_HISTORY_MENU_LABEL));
    }
    eMobileBankingApp.getModules().get(CardContextMenuConfig.cardContextMenuConfigName);
    CardContextMenuConfig.isCardContextMenuEnabled();
    if (this.card.hasFlag((byte) 10)) {
      menu.add(100, 211, 0, ResourceHelper.getString(StringIds.IDS_CRDTCARD_LIST_BLOCKED_TRANSACTION_MENU_LABEL));
    }

    if (this.card.hasFlag((byte) 11)) {
      menu.add(100, 212, 0, ResourceHelper.getString(StringIds.IDS_CRDTCARD_LIST_REJECTED_TRANSACTION_MENU_LABEL));
    }

    if (this.card.hasFlag((byte) 15)) {
      menu.add(100, 213, 0, ResourceHelper.getString(StringIds.IDS_CRDTCARD_LIST_CARD_REPAYMENT_MENU_LABEL));
    }

    if (this.card.hasFlag((byte) 19)) {
      menu.add(100, 214, 0, ResourceHelper.getString(StringIds.IDS_CRDTCARD_LIST_CARD_LIMIT_MENU_LABEL));
    }

    if (this.card.hasFlag((byte) 1)) {
      menu.add(100, 215, 0, ResourceHelper.getString(StringIds.IDS_CRDTCARD_LIST_DETAILS_MENU_LABEL));
    }

    if (this.card.hasFlag((byte) 20)) {
      menu.add(100, 216, 0, ResourceHelper.getString(StringIds.IDS_CRDTCARD_LIST_CARD_INSTALLMENT_MENU_LABEL));
    }

    if (this.card.hasFlag((byte) 7)) {
      menu.add(100, 220, 0, ResourceHelper.getString(StringIds.IDS_CRDTCARD_LIST_LOCAL_TRANSFER_MENU_LABEL));
    }

    if (this.card.hasFlag((byte) 5)) {
      menu.add(100, 221, 0, ResourceHelper.getString(StringIds.IDS_CRDTCARD_LIST_INTERNAL_TRANSFER_MENU_LABEL));
    }

    // Restriction is offered only for active cards with flag 4, while openRestriction itself
    // checks just flag 4.
    if ((this.card.hasFlag((byte) 4)) && (this.card.isActive())) {
      menu.add(100, 231, 0, ResourceHelper.getString(StringIds.IDS_CRDTCARD_LIST_CARD_RESTRICTION));
    }

    // The discount entry depends on a non-empty note rather than a flag, and the note text is what
    // case 217 passes on.
    if (!StringUtils.isNullOrEmpty(this.card.getNote())) {
      menu.add(100, 217, 0, ResourceHelper.getString(StringIds.IDS_CREDIT_CARD_VIEW_DISCOUNT));
    }

    if (this.card.hasFlag((byte) 47)) {
      menu.add(100, 218, 0, ResourceHelper.getString(StringIds.IDS_QR_CODE_TITLE_CARDS));
    }

    if (this.card.hasFlag((byte) 56)) {
      menu.add(100, 219, 0, ResourceHelper.getString(StringIds.IDS_CRDTCARD_LIST_CHANGE_NAME_MENU_LABEL));
    }
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    if (!this.card.isActive()) {
      confirmActivation(true);
    } else if (this.card.hasFlag((byte) 2)) {
      openHistory();
    } else {
      this.context2.getNavigator().showMessage(ResourceHelper.getString(StringIds.IDS_CAUTION), ResourceHelper.getString(StringIds.IDS_CRDTCARD_LIST_HISTORY_UNAVAILABLE));
    }
  }

  @Override
  public final boolean onContextItemSelected(MenuItem item) {
    super.onContextItemSelected(item);

    switch (item.getItemId()) {
      case 220:
        // Flag 7 is checked again here, as well as when the menu is built.
        if (card.hasFlag((byte) 7)) {
          String title = this.card.getTitle();
          eWindowManager.WindowLauncherBuilder wlb = eWindowManager.newBuilder(19);
          wlb.withString("PARAMETR", title);
          this.host.launchWindowForResult(wlb, 1687);
        }
        break;

      case 221:
        if (card.hasFlag((byte) 5)) {
          eWindowManager.WindowLauncherBuilder wlb = eWindowManager.newBuilder(20);
          wlb.withString("CARD_ID", card.getTitle());
          this.host.launchWindowForResult(wlb, 1688);
        }
        break;

      case 215:
        openDetails();
        break;

      case 200:
        confirmActivation(false);
        break;

      case 210:
        openHistory();
        break;

      case 216:
        // wlb is declared in this case but is in scope for the whole switch, so cases 211, 212,
        // 214 and 217 assign it before use; moving or deleting this case stops them compiling.
        eWindowManager.WindowLauncherBuilder wlb = eWindowManager.newBuilder(260);
        wlb.withObject("PARAMETR", this.card.getTitle());
        wlb.withObject("CARD_TYPE", CardType.CREDIT_CARD);
        this.host.launchWindowForResult(wlb, 1699);

        break;

      case 211:
        wlb = eWindowManager.newBuilder(104);
        wlb.withObject("PARAMETR", this.card.getTitle());
        wlb.withObject("CARD_TYPE", CardType.CREDIT_CARD);
        this.host.launchWindowForResult(wlb, 1683);

        break;

      case 212:
        if (this.card.hasFlag((byte) 11)) {
          wlb = eWindowManager.newBuilder(105);
          wlb.withObject("PARAMETR", this.card.getTitle());
          this.host.launchWindowForResult(wlb, 1684);
        }
        break;

      case 213:
        String cardId = this.card.getTitle();
        eWindowManager.WindowLauncherBuilder builder = eWindowManager
            .newBuilder(31);
        builder.withString("PARAMETR", cardId);
        this.host.launchWindowForResult(builder, 1685);
        break;
      case 214:
        wlb = eWindowManager.newBuilder(16);
        wlb.withObject("PARAMETR", this.card.getTitle());
        this.host.launchWindowForResult(wlb, 1686);
        break;
      case 217:
        wlb = eWindowManager.newBuilder(-111);
        wlb.withObject("PARAMETR", this.card.getNote());
        this.host.launchWindowForResult(wlb, 5549);
        break;
      case 218:
        // The QR code is shown only when the host is a BaseMobileBankingList; for any other host
        // the selection does nothing.
        if (this.host instanceof BaseMobileBankingList) {
          ProductType productType = ProductType.CREDIT_CARD;
          QrCodeLauncher.getInstance().show(this.host, this.card, productType, this.card.getAccountName());
        }
        break;
      case 219:
        // The rename window receives a fixed parameter plus the card id as its second parameter.
        eWindowManager.WindowLauncherBuilder lb = eWindowManager.newBuilder(-150);
        lb.withString("PARAMETR", "EMB_RenameProduct");
        lb.withString("PARAMETR_SECOND", this.card.getTitle());
        this.host.launchWindowForResult(lb, 5752);
        break;
      case 231:
        openRestriction();
    }


    return true;
  }

  @Override
  public boolean matchesQuery(String filter) {
    // Only the cached title and description are checked against the filter, so amounts and status
    // text can match.
    return containsAny(filter, this.title, this.description);
  }

  @Override
  protected int getLayoutRes() {
    return LayoutIds.credit_card_listview_item_base;
  }

  /**
   * The window controller is both the request callback's owner and its ResultListener, so it must
   * implement ResultListener. A failed cast or query start is caught and reported with code 5403.
   */
  public final void activateCard(String cardId) {
    try {
      String[] params = new String[]{cardId};
      PostQuery query = new PostQuery("CARD_ACTV", params);
      query.start(
          new RequestCallback(context2.getWindowController(), (ResultListener) context2.getWindowController()));
    } catch (Exception e) {
      ErrorReporter.showError(e, 5403);
    }
  }


  /**
   * Flag 3 is required whatever path led here. With question true, the dialog's yes button later
   * calls activateCard with the same id. With false, activation is sent at once.
   */
  protected final void confirmActivation(boolean question) {
    if (this.card.hasFlag((byte) 3)) {
      String title = ResourceHelper.getString(StringIds.IDS_INFORMATION);
      // The activation message is a format string that takes the card's display name.
      String message = String.format(ResourceHelper.getString(StringIds.IDS_CRDTCRD_MSG_CARD_ACTIVATION), this.card.getDisplayName());
      String id = this.card.getTitle();
      if (question) {
        this.context2.getNavigator().showYesNo(title, message, new CardActivationConfirmListener(this, id));
      } else {
        activateCard(id);
      }
    } else {
      this.context2.getNavigator().showMessage(ResourceHelper.getString(StringIds.IDS_CAUTION), ResourceHelper.getString(StringIds.IDS_CRDTCARD_LIST_ACTIVATION_UNAVAILABLE));
    }
  }

  protected void openRestriction() {
    // This launch checks flag 4 only; the active-card condition exists just in the menu.
    if (card.hasFlag((byte) 4)) {
      eWindowManager.WindowLauncherBuilder builder = eWindowManager
          .newBuilder(-103);
      builder.withObject("PARAMETR", this.card.getTitle());
      builder.withObject("CARD_TYPE", CardType.CREDIT_CARD);
      this.host.launchWindowForResult(builder, 1689);
    }
  }

  protected final void openDetails() {
    if (card.hasFlag((byte) 1)) {
      String cardId = card.getTitle();
      eWindowManager.WindowLauncherBuilder builder = eWindowManager
          .newBuilder(-167);
      builder.withString("PARAMETR", cardId);
      // ITEM_TYPE carries the enum ordinal, so reordering ProductType changes the value the
      // details window receives.
      builder.withInt("ITEM_TYPE", ProductType.CREDIT_CARD.ordinal());
      this.host.launchWindowForResult(builder,
          1682);
    }
  }
}
