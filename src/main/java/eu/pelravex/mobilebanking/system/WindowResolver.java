/*
 * Opens application windows from a window intent whose integer id selects the screen. Handlers
 * added through register are stored by their code string, and showWindow consults them first,
 * using the intent id in decimal form. When a handler matches, it executes the intent and the
 * built-in switch is skipped. Otherwise the switch builds the screen, controller or model for that
 * id from the intent bundle and calls open on it. Required bundle keys are checked through
 * checkRequiredParams, and any exception raised while resolving or opening is passed to
 * ErrorReporter.rethrowAsAppError with code 132. A handler therefore overrides a built-in id only
 * if it is registered before showWindow is called.
 */
package eu.pelravex.mobilebanking.system;

import adviser.AdviserDetailsScreen;
import checkbook.CheckbookRequestState;
import client.ClientSession;
import app.config4.CardRepaymentFormConfig;
import app.config4.RepaymentFormType;
import coupon.CouponItem;
import app.deposit3.DepositListScreen;
import app.offers.OfferListFragment;
import eu.pelravex.base.system.WindowAction;
import eu.pelravex.base.system.WindowNavigator;
import eu.pelravex.base.system.eWindowIntent;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.access.PasswordChangeModel;
import app.activation2.ActivationPresenter;
import eu.pelravex.mobilebanking.ui.access.ProfileListForm;
import eu.pelravex.mobilebanking.ui.access.activationwithtoken.ActivationWithTokenActivity;
import eu.pelravex.mobilebanking.ui.access.dynamicstartdialog.DynamicStartDialogForm;
import eu.pelravex.mobilebanking.ui.access.login.LoginController;
import eu.pelravex.mobilebanking.ui.access.pin.ChangePinController;
import eu.pelravex.mobilebanking.ui.account.AccountHistoryFragment;
import eu.pelravex.mobilebanking.ui.account.AccountSummaryList;
import eu.pelravex.mobilebanking.ui.account.blockedtransaction.BlockedTransactionListController;
import eu.pelravex.mobilebanking.ui.authorization.AuthorizationController;
import eu.pelravex.mobilebanking.ui.brokerage.financalinstrument.FinancialInstrumentListProvider;
import eu.pelravex.mobilebanking.ui.calculator.CurrencyCalculatorScreen;
import eu.pelravex.mobilebanking.ui.calendar.CalendarForm;
import eu.pelravex.mobilebanking.ui.cards.CardBlockedTransactionDetailsController;
import eu.pelravex.mobilebanking.ui.cards.CardBlockedTransactionListController;
import eu.pelravex.mobilebanking.ui.cards.CardHistoryController;
import eu.pelravex.mobilebanking.ui.cards.CardTypeListController;
import eu.pelravex.mobilebanking.ui.cards.credit.CreditCardListForm;
import eu.pelravex.mobilebanking.ui.cards.credit.CreditCardRepaymentBase;
import eu.pelravex.mobilebanking.ui.cards.credit.rejected.CreditCardRejectedTransactionDetailsModel;
import eu.pelravex.mobilebanking.ui.cards.credit.rejected.CreditCardRejectedTransactionListModel;
import eu.pelravex.mobilebanking.ui.cards.debit.DebitCardListModel;
import eu.pelravex.mobilebanking.ui.cards.limits.CardLimitsDataForm;
import eu.pelravex.mobilebanking.ui.choiceobject.ChoiceObjectController;
import eu.pelravex.mobilebanking.ui.choiceobject.ChoiceObjectMode;
import eu.pelravex.mobilebanking.ui.choiceobject.ChoiceObjectStyle;
import eu.pelravex.mobilebanking.ui.concierge.ConciergeDetailsPage;
import eu.pelravex.mobilebanking.ui.concierge.ConciergeSubMenu;
import eu.pelravex.mobilebanking.ui.contact.ContactFormPage;
import eu.pelravex.mobilebanking.ui.corporate.balance.list.BalanceHistoryListForm;
import eu.pelravex.mobilebanking.ui.currency.ExchangeRateForm;
import eu.pelravex.mobilebanking.ui.currency_new.CurrencyRatesScreen;
import eu.pelravex.mobilebanking.ui.deposit.v1.DepositNewForm;
import eu.pelravex.mobilebanking.ui.deposit.v1.DepositOfferListForm;
import eu.pelravex.mobilebanking.ui.deposit.v2.DepositFormState;
import eu.pelravex.mobilebanking.ui.forex.graph.ForexGraphModel;
import eu.pelravex.mobilebanking.ui.forex.history.list.ForexHistoryListController;
import eu.pelravex.mobilebanking.ui.forex.menu.ForexMenuController;
import eu.pelravex.mobilebanking.ui.forex.pairrates.ForexPairRatesController;
import eu.pelravex.mobilebanking.ui.forex.settings.ForexSettingsPresenter;
import eu.pelravex.mobilebanking.ui.genericdetails.DelegatingDetailsContext;
import eu.pelravex.mobilebanking.ui.help.HelpModel;
import eu.pelravex.mobilebanking.ui.investments.group.InvestmentGroupDescriptor;
import eu.pelravex.mobilebanking.ui.investments.history.InvestmentHistoryPage;
import eu.pelravex.mobilebanking.ui.investments.products.InvestmentProductsPage;
import eu.pelravex.mobilebanking.ui.loan.history.LoanHistoryLoader;
import eu.pelravex.mobilebanking.ui.loan.schedule.LoanScheduleLoader;
import eu.pelravex.mobilebanking.ui.loyalty.LoyaltyMessageLoader;
import eu.pelravex.mobilebanking.ui.loyalty.LoyaltyProgramLoader;
import eu.pelravex.mobilebanking.ui.mainmenu.MainMenuPresenter;
import eu.pelravex.mobilebanking.ui.makler.BrokerAccountDetailsMenu;
import eu.pelravex.mobilebanking.ui.makler.BrokerAccountGroupMenu;
import eu.pelravex.mobilebanking.ui.makler.BrokerAccountList;
import eu.pelravex.mobilebanking.ui.maps.MapObjectDetailsItems;
import eu.pelravex.mobilebanking.ui.netbalane.NetBalanceDetailItems;
import eu.pelravex.mobilebanking.ui.onlinemap.OnlineMapPresenter;
import eu.pelravex.mobilebanking.ui.operationhistory.OperationHistoryListPanel;
import eu.pelravex.mobilebanking.ui.ordersbasket.OrdersBasketPanel;
import eu.pelravex.mobilebanking.ui.portfolio.PortfolioList;
import eu.pelravex.mobilebanking.ui.prepaid.PrepaidFormScreen;
import eu.pelravex.mobilebanking.ui.prepaid.cyclic.CyclicPrepaidListPage;
import eu.pelravex.mobilebanking.ui.prepaid.defineprepaid.DefinePrepaidListController;
import eu.pelravex.mobilebanking.ui.promotion.PromotionModel;
import eu.pelravex.mobilebanking.ui.qrcode.payment.QRPaymentData;
import eu.pelravex.mobilebanking.ui.qrcode.payment.QRPaymentPresenter;
import eu.pelravex.mobilebanking.ui.settings.AutoLoginForm;
import eu.pelravex.mobilebanking.ui.settings.changelanguage.ChangeLanguageFormDescriptor;
import eu.pelravex.mobilebanking.ui.shortcuts.ShortcutListModel;
import eu.pelravex.mobilebanking.ui.stocks.datacounter.DataCounterModule;
import eu.pelravex.mobilebanking.ui.stocks.list.StocksListScreen;
import eu.pelravex.mobilebanking.ui.stocks.messages.StocksMessageController;
import eu.pelravex.mobilebanking.ui.submenu.SubMenuData;
import eu.pelravex.mobilebanking.ui.token.TokenListScreen;
import eu.pelravex.mobilebanking.ui.token.TokenTransactionAction;
import eu.pelravex.mobilebanking.ui.transfer.TransferSubMenuModel;
import eu.pelravex.mobilebanking.ui.transfer.TransferTypesList;
import eu.pelravex.mobilebanking.ui.transfer.cyclic.CyclicTransferController;
import eu.pelravex.mobilebanking.ui.transfer.defined.DefinedTransferFormController;
import eu.pelravex.mobilebanking.ui.transfer.defined.DefinedTransferListController;
import eu.pelravex.mobilebanking.ui.transfer.internal.InternalTransferData;
import eu.pelravex.mobilebanking.ui.transfer.internalforex.InternalFxAuthorizationForm;
import eu.pelravex.mobilebanking.ui.transfer.oneofftransfer.OneOffTransferController;
import eu.pelravex.mobilebanking.ui.transfer.pendingoperation.PendingOperationDynamicList;
import eu.pelravex.mobilebanking.ui.transfer.queued.QueuedTransferDetailForm;
import eu.pelravex.mobilebanking.ui.transfer.queued.QueuedTransferDetailsForm;
import eu.pelravex.mobilebanking.ui.transfer.queued.QueuedTransferListForm;
import eu.pelravex.mobilebanking.ui.transfer.rejected.list.RejectedTransferListPage;
import app.info.InfoScreen;
import app.locations.PlaceDistance;
import message.MessageHeaderFields;
import app.offline.PackageKey;
import parametrized.ParametrizedForm;
import parametrized.ParametrizedWindow;
import statement.PrintedStatementPage;
import app.products.ProductType;
import app.query.SourceType;
import app.status.CardType;
import app.status2.AuthorizationStep;
import app.util.StringUtils;

import android.os.Bundle;
import android.widget.Toast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class WindowResolver implements WindowNavigator {
	/**
	 * Keyed by WindowAction.getCodeString and read by findWindow and showWindow; registering a
	 * second handler with the same code string replaces the first, because HashMap.put overwrites.
	 */
	private final Map handlers = new HashMap();

	@Override
	public final void register(WindowAction handler) {
		handlers.put(handler.getCodeString(), handler);
	}

	@Override
	public final WindowAction findWindow(String windowId) {
		// Exact string lookup that returns null when nothing is registered, e.g. "-6" matches only
		// a handler whose code string is exactly "-6".
		return (WindowAction) handlers.get(windowId);
	}

	@Override
	public final String getServiceName() {
		return "WINDOW_RESOLVER_SERVICE";
	}

	/**
	 * Checks only that each key is present, not its value, so a key mapped to null passes; with no
	 * keys given, nothing is checked.
	 */
	private static void checkRequiredParams(eWindowIntent intent, String... requiredParams) throws CodedException {
		for (String required : requiredParams) {
			if(!intent.getBundle().containsKey(required)) {
				// Reports through error code 1 / 146L with a message naming the key and window,
				// e.g. "Required param: PARAMETR for window(id=38) is missing."
				ErrorReporter.throwNamedError(1, 146L, "Required param: " + required + " for window(id=" + intent.getId() + ") is missing.");
			}
		}
	}

	@Override
	public final void showWindow(eWindowIntent intent) {
		// Covers both the handler path and the switch, so failures from checkRequiredParams, bad
		// casts, constructors and open all reach the single catch below.
		try {
			// The same bundle object is read by every case and handed to most screens; case 221
			// writes a flag into it before passing it on.
			Bundle bundle = intent.getBundle();
			// The id is turned into a string with Integer.toString, so a handler registered under
			// "-4" replaces built-in case -4, and one registered under "+4" or "04" never matches.
			if (handlers.containsKey(Integer.toString(intent.getId()))) {
				WindowAction ha = (WindowAction) handlers.get(Integer.toString(intent.getId()));
				ha.execute(intent);
			} else {

				switch (intent.getId()) {

					// Ids -3 and -57 both open PasswordChangeModel; they differ only in the
					// boolean passed, true here and false for -57.
					case -3:
						new PasswordChangeModel(true).open();
						break;

					case -3988:
						new TokenListScreen().open();
						break;

					case -3987:
						new TokenTransactionAction().open();
						break;

					case -4:
						new LoginController(bundle).open();
						break;

					case -57:
						new PasswordChangeModel(false).open();
						break;

					case -131:
						new ActivationPresenter(bundle).open();
						break;

					case -153:
						new ActivationWithTokenActivity().open();
						break;

					case -5:
						// Profile list opening requires PROFILE_LIST_CLOSE_ON_BACK in the bundle;
						// a missing key is reported before the form is built.
						checkRequiredParams(intent, "PROFILE_LIST_CLOSE_ON_BACK");
						new ProfileListForm(bundle).open();
						break;

					case 17:
						new TransferTypesList().open();
						break;

					case 19:
						new OneOffTransferController(bundle).open();
						break;

					case 20:
						new InternalTransferData(bundle).open();
						break;

					case -6:
						new MainMenuPresenter(bundle).open();
						break;

					case 27:
						new DefinedTransferListController(bundle).open();
						break;

					case 26:
						// The defined-transfer form requires DEFINED_TRANSFER_ID, whereas the list
						// at id 27 takes the bundle unchecked.
						checkRequiredParams(intent, "DEFINED_TRANSFER_ID");
						new DefinedTransferFormController(bundle).open();
						break;

					case 25:
						new QueuedTransferListForm().open();
						break;

					case 22:
						new RejectedTransferListPage().open();
						break;

					case 14: {
						// Bundle.getString returns null for an absent key, so in this and the
						// other unchecked PARAMETR reads the constructor can receive null.
						String content = bundle.getString("PARAMETR");
						new DebitCardListModel(content).open();
						break;
					}

					case -24: {
						String content = bundle.getString("PARAMETR");
						new QueuedTransferDetailForm(content).open();
						break;
					}

					case -23: {
						String content = bundle.getString("PARAMETR");
						// A null or missing CONTENT_PKG_INFO casts to null; a value of another
						// type throws ClassCastException, which the outer catch reports.
						PackageKey packageInfo = (PackageKey) bundle.get("CONTENT_PKG_INFO");
						new QueuedTransferDetailsForm(content, packageInfo).open();
						break;
					}

					case 48:
						new CurrencyRatesScreen().open();
						break;
					case 171:
						new ExchangeRateForm().open();
						break;
					case 7: {
						new AccountSummaryList(bundle).open();
						break;
					}

					case 11: {
						new AccountHistoryFragment(bundle).open();
						break;
					}

					case 37:
						new DepositListScreen(bundle).open();
						break;

					case 178: {
						new TransferSubMenuModel(bundle).open();
						break;
					}

					case 179: {
						new CyclicTransferController().open();
						break;
					}

					case -130: {
						new ContactFormPage().open();
						break;
					}
					case -151: {
						new HelpModel(bundle).open();
						break;
					}

					case 94: {
						new PrepaidFormScreen().open();
						break;
					}
					case 180: {
						new CyclicPrepaidListPage(bundle).open();
						break;
					}
					case 184: {
						new DefinePrepaidListController(bundle).open();
						break;
					}
					case -3997: {
						new AutoLoginForm(bundle).open();
						break;
					}
					case -4000: {
						new ChangeLanguageFormDescriptor().open();
						break;
					}
					case -3990: {
						// Opens no window; the toast uses the main window host context, unlike the
						// default branch, which uses the application context.
						Toast.makeText(eMobileBankingApp.getInstance().getMainWindow().getHost().getContext(), "TODO STATISTIC", Toast.LENGTH_SHORT).show();
						break;
					}
					case -159: {
						new ChangePinController(bundle).open();
						break;
					}
					case -111: {
						// Opened through a static call rather than a new instance.
						OnlineMapPresenter.open();
						break;
					}
					case 38: {
						// PARAMETR is checked only for this DelegatingDetailsContext case; ids 8,
						// -10, 50001, 29 and -32 read it unchecked.
						checkRequiredParams(intent, "PARAMETR");
						String modelType = bundle.getString("PARAMETR");

						// The product kind is passed as a ProductType ordinal, so these cases
						// depend on the enum's declaration order; reordering ProductType changes
						// the value each case sends.
						new DelegatingDetailsContext(
								modelType,
								Integer.valueOf(ProductType.DEPOSIT.ordinal()),
								bundle).open();
						break;
					}

					case -167: {
						// Uses the bundle-only constructor, so no model type or product ordinal is
						// supplied here.
						new DelegatingDetailsContext(bundle).open();
						break;
					}

					case 112: {
						new BalanceHistoryListForm(bundle).open();
						break;
					}

					case -125: {
						// Ids -125 and -126 get a new empty Bundle, so extras on the intent never
						// reach these two forex screens.
						new ForexSettingsPresenter(new Bundle()).open();
						break;
					}

					case -123: {
						new ForexMenuController(bundle).open();
						break;
					}

					case -124: {
						new ForexGraphModel().open();
						break;
					}

					case -122: {
						new ForexPairRatesController().open();
						break;
					}

					case -126: {
						new ForexHistoryListController(new Bundle()).open();
						break;
					}

					case 53: {
						// Ids 53 and 140 open the same CheckbookRequestState with the intent
						// bundle.
						new CheckbookRequestState(bundle).open();
						break;
					}

					case 8: {
						new DelegatingDetailsContext(
								bundle.getString("PARAMETR"),
								Integer.valueOf(ProductType.ACCOUNT.ordinal()),
								bundle).open();
						break;
					}

					case -10: {
						new DelegatingDetailsContext(
								bundle.getString("PARAMETR"),
								Integer.valueOf(ProductType.ACCOUNT_HISTORY.ordinal()),
								bundle).open();
						break;
					}

					case 50001: {
						new DelegatingDetailsContext(
								bundle.getString("PARAMETR"),
								Integer.valueOf(ProductType.DEBIT_CARD.ordinal()),
								bundle).open();
						break;
					}

					case 29: {
						new DelegatingDetailsContext(
								bundle.getString("PARAMETR"),
								Integer.valueOf(ProductType.CREDIT_CARD.ordinal()),
								bundle).open();
						break;
					}

					case -32: {
						new DelegatingDetailsContext(
								bundle.getString("PARAMETR"),
								Integer.valueOf(ProductType.CREDIT_CARD_HISTORY.ordinal()),
								bundle).open();
						break;
					}

					case 28: {
						new CreditCardListForm(bundle).open();
						break;
					}

					case 30: {
						new CardHistoryController(bundle).open();
						break;
					}

					case 91: {
						new CardTypeListController().open();
						break;
					}

					case -145: {
						new LoanHistoryLoader(bundle).open();
						break;
					}

					case -166: {
						new LoanScheduleLoader(bundle).open();
						break;
					}

					case 42: {
						new InvestmentGroupDescriptor(bundle).open();
						break;
					}

					case 43: {
						// The two keys are checked independently: with both present two
						// InvestmentProductsPage instances open, group id first; with neither,
						// nothing opens.
						String groupId = bundle.getString("INVESTMENT_GROUP_ID");
						if (groupId != null) {
							new InvestmentProductsPage(groupId).open();
						}
						String content = bundle.getString("PARAMETR");
						if (content != null) {
							new InvestmentProductsPage(content).open();
						}
						break;
					}

					case -133: {
						new OfferListFragment().open();
						break;
					}

					case -135: {
						String content = bundle.getString("PARAMETR");
						new ParametrizedWindow(content).open();
						break;
					}

					case -134: {
						String content = bundle.getString("PARAMETR");
						new ParametrizedForm(content).open();
						break;
					}

					case 39: {
						new DepositNewForm(bundle.getString("PARAMETR")).open();
						break;
					}
					case 40: {

						// With UpdateMode.Old only PARAMETR is used; any other mode builds
						// DepositFormState from SRC_ACCOUNT_ID, PARAMETR and DEPOSIT_OFFER_ID,
						// each of which may be null.
						if (eMobileBankingApp.getConfiguration().getUpdateMode() == UpdateMode.Old) {
							String content = bundle.getString("PARAMETR");
							new DepositOfferListForm(content).open();
						} else {
							String sourceAccountId = bundle.getString("SRC_ACCOUNT_ID");
							String content = bundle.getString("PARAMETR");
							String offerId = bundle.getString("DEPOSIT_OFFER_ID");
							new DepositFormState(sourceAccountId, content, offerId).open();
						}


						break;
					}

					case 54: {
						String content = bundle.getString("PARAMETR");
						new LoyaltyMessageLoader(content).open();
						break;
					}

					case 140: {
						new CheckbookRequestState(bundle).open();
						break;
					}

					case 141: {
						new PrintedStatementPage(bundle).open();
						break;
					}

					case 92: {
						String content = bundle.getString("PARAMETR");
						new LoyaltyProgramLoader(content).open();
						break;
					}

					case 31: {
						// The repayment form type comes from the CardRepaymentFormConfig module,
						// with STATIC passed as the fallback value; the module lookup is cast, so
						// a missing entry would fail before this choice.
						RepaymentFormType type = (RepaymentFormType) ((CardRepaymentFormConfig) eMobileBankingApp.getModules().get(CardRepaymentFormConfig.configName)).getClassValueOrDefault(RepaymentFormType.class, RepaymentFormType.STATIC);
						bundle.getString("PARAMETR");

						// Only STATIC opens a screen here; DYNAMIC without QR_CODE, or any other
						// type, ends the case with nothing opened.
						if (type == RepaymentFormType.STATIC) {
							new CreditCardRepaymentBase(bundle).open();
						} else if (type == RepaymentFormType.DYNAMIC && bundle.containsKey("QR_CODE")) {
							// the dynamic repayment form is not opened; only the QR code is read
							bundle.getString("QR_CODE");
						}
						break;
					}

					case -161: {
						new FinancialInstrumentListProvider(bundle).open();
						break;
					}


					case 149: {
						String content = bundle.getString("PARAMETR");
						SourceType defaultType = ClientSession.getInstance().getMode();
						// COMUNICATION_TYPE wins whenever the key exists, even if it maps to null;
						// otherwise the session's current mode is used.
						SourceType communicationType = bundle.containsKey("COMUNICATION_TYPE")
								? (SourceType) bundle.get("COMUNICATION_TYPE") : defaultType;
						new SubMenuData(content, communicationType).open();
						break;
					}

					case 144: {
						new PendingOperationDynamicList(bundle).open();
						break;
					}

					case -59: {
						AuthorizationController authController = new AuthorizationController(bundle);
						if (bundle.containsKey("ADDTIONAL_SUMMARY_ANALYSER")) {
							// A step class goes first, a step instance last, as in AuthorizationSummaryForm.
							Object analyser = bundle.get("ADDTIONAL_SUMMARY_ANALYSER");
							// A Class value goes to insertAnalyser; any other value is cast to
							// AuthorizationStep, and a non-step object throws ClassCastException
							// before open is reached.
							if (analyser instanceof Class)
								authController.insertAnalyser((Class) analyser);
							else
								authController.onResponse((AuthorizationStep) analyser);
						}
						// Opened only after the optional analyser has been applied, so the
						// analyser is already in place when the controller opens.
						authController.open();
						break;
					}

					case -163: {
						CouponItem selectedItem = (CouponItem) bundle.get("CHOICE_OBJECT_INFO");
						List items = (List) bundle.get("CHOICE_OBJECT_ITEMS");
						String additionalDescription = bundle.getString("CHOICE_OBJECT_ADDITION");
						ChoiceObjectStyle style = (ChoiceObjectStyle) bundle.get("CHOICE_DIALOG_TYPE");
						// The choice controller is always opened in DIALOG mode; the selected
						// item, list and style come from raw casts, so a missing key yields null.
						new ChoiceObjectController(selectedItem, items, additionalDescription, ChoiceObjectMode.DIALOG, style).open();
						break;
					}

					case 113: {
						String content = bundle.getString("PARAMETR");
						new NetBalanceDetailItems(content).open();
					}

					// This break sits outside the case block but still ends case 113, so control
					// does not fall through into -157.
					break;

					case -157: {
						new CurrencyCalculatorScreen(bundle).open();
						break;
					}

					case 136: {
						String accountNumber = bundle.getString("PARAMETR");
						new PortfolioList(accountNumber).open();
						break;
					}

					case -147: {
						String accountNumber = bundle.getString("PARAMETR");
						new InvestmentHistoryPage(accountNumber).open();
						break;
					}

					case 221: {
						// Package.getPackage returns null when no package of that name is known to
						// the caller's class loader; in that case id 221 opens nothing.
						if (Package.getPackage("net.sourceforge.zbar.android.CameraTest") != null) {
							String qrCode = null;
							if (bundle.containsKey("QR_CODE")) {
								qrCode = bundle.getString("QR_CODE");
							}

							// A missing or empty QR_CODE leads to QRPaymentData with
							// SCAN_IMAGE_FROM_GALLERY set to false; a non-empty code goes straight
							// to QRPaymentPresenter.
							if (StringUtils.isNullOrEmpty(qrCode)) {
								bundle.putBoolean("SCAN_IMAGE_FROM_GALLERY", false);
								new QRPaymentData(bundle).open();
							} else {
								new QRPaymentPresenter(bundle).open();
							}
						}
						break;
					}

					case -41: {
						// InfoScreen needs PARAMETR present before it is built from the bundle.
						checkRequiredParams(intent, "PARAMETR");
						new InfoScreen(bundle).open();
						break;
					}

					case 201: {

						new OperationHistoryListPanel().open();
						break;
					}

					case 13: {
						// The blocked-transaction list needs PARAMETR present; the card variants
						// at 104 and -106 read it unchecked.
						checkRequiredParams(intent, "PARAMETR");
						new BlockedTransactionListController(bundle).open();
						break;
					}

					case 16: {
						String content = bundle.getString("PARAMETR");
						new CardLimitsDataForm(content).open();
						break;
					}

					case -106: {
						String content = bundle.getString("PARAMETR");
						String operationId = bundle.getString("PARAMETR_SECOND");
						// CARD_TYPE is stored as a CardType object rather than a string; when it
						// is absent, null is passed.
						CardType type = (CardType) bundle.get("CARD_TYPE");
						new CardBlockedTransactionDetailsController(content, operationId, type, bundle).open();
						break;
					}

					case 104: {
						String content = bundle.getString("PARAMETR");
						CardType type = (CardType) bundle.get("CARD_TYPE");
						new CardBlockedTransactionListController(content, type, bundle).open();
						break;
					}

					case 198: {
						new OrdersBasketPanel(bundle).open();
						break;
					}

					case 105: {
						String content = bundle.getString("PARAMETR");
						new CreditCardRejectedTransactionListModel(content).open();
						break;
					}

					case -107: {
						String content = bundle.getString("PARAMETR");
						String transactionId = bundle.getString("OPERATION_ID");
						new CreditCardRejectedTransactionDetailsModel(content, transactionId).open();
						break;
					}

					case -119: {
						String flowId = bundle.getString("PARAMETR");
						new ShortcutListModel(flowId).open();
						break;
					}

					case 203: {
						String sessionId = bundle.getString("PARAMETR");
						new InternalFxAuthorizationForm(sessionId);
						break;
					}
					case 3333: {
						new DynamicStartDialogForm(bundle).open();
						break;
					}

					case 3334: {
						// Unlike most cases, PARAMETR here holds a PlaceDistance object read with
						// get and cast, not a string.
						PlaceDistance place = (PlaceDistance) bundle.get("PARAMETR");
						new MapObjectDetailsItems(place).open();
						break;
					}

					case -93: {
						String content = bundle.getString("PARAMETR");
						new PromotionModel(content).open();
						break;
					}
					case 206: {
						new AdviserDetailsScreen(bundle).open();
						break;
					}


					case 240: {
						new CalendarForm(bundle).open();
						break;
					}
					case 168: {

						String flowId = bundle.getString("PARAMETR");

						new ConciergeSubMenu(flowId).open();

						break;
					}

					case 169: {


						String flowId = bundle.getString("PARAMETR");
						new ConciergeDetailsPage(flowId).open();

						break;

					}

					case 209: {
						// Same choice of communication type as id 149: the session mode unless
						// COMUNICATION_TYPE is present in the bundle.
						SourceType communicationType = ClientSession.getInstance().getMode();
						String typeString = bundle.getString("PARAMETR");
						if(bundle.containsKey("COMUNICATION_TYPE")) {
							communicationType = (SourceType) bundle.get("COMUNICATION_TYPE");
						}
						// A null or empty PARAMETR selects the single-argument menu; a non-empty
						// value is passed on as the type string.
						if (StringUtils.isNotEmpty(typeString)) {
							BrokerAccountGroupMenu accountGroupMenu = new BrokerAccountGroupMenu(communicationType, typeString);
							accountGroupMenu.open();
						} else {
							BrokerAccountGroupMenu accountGroupMenu = new BrokerAccountGroupMenu(communicationType);
							accountGroupMenu.open();
						}
						break;
					}
					case 208: {
						new BrokerAccountList().open();
						break;
					}
					case 210: {
						new BrokerAccountDetailsMenu(bundle.getString("PARAMETR")).open();
						break;
					}
					case 183: {
						// Id 183 opens the stock list with no type, while id 195 passes PARAMETR
						// as the type.
						new StocksListScreen().open();
						break;
					}
					case 195: {
						String typeString = bundle.getString("PARAMETR");
						StocksListScreen stockListController = new StocksListScreen(typeString);
						stockListController.open();
						break;
					}
					case 182: {
						DataCounterModule dataCounterModule = new DataCounterModule();
						dataCounterModule.open();
						break;
					}

					case 192: {
						// The stock id comes from ITEM_ID, not PARAMETR, and the message header
						// from MESSAGE_TABLE; either may be null if absent.
						String stockId = bundle.getString("ITEM_ID");

						MessageHeaderFields messageHeaderField = (MessageHeaderFields) bundle.get("MESSAGE_TABLE");

						StocksMessageController messageController = new StocksMessageController(stockId, messageHeaderField, true);
						messageController.open();
						break;
					}

					// Unknown ids show a toast on the application context and open
					// no screen.
					default: {
						// Reached only when no registered handler and no case matched the id.
						Toast.makeText(eMobileBankingApp.getInstance().getApplicationContext(), "TODO - eMobileBankingWindowResolver", Toast.LENGTH_SHORT).show();
					}
				}
			}
		} catch (Exception e) {
			// Checked and unchecked exceptions alike are handed to the reporter with code 132, so
			// showWindow itself declares no checked exception.
			ErrorReporter.rethrowAsAppError(e, 132);
		}
    }
}
