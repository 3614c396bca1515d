/*
 * Builds the app's table of launch routes: registerActivities hands the given WindowNavigator one
 * WindowLauncher per call, each pairing a numeric window id with the activity class that hosts the
 * screen and the screen class shown inside it. Most entries use eSingleFragmentBankingActivity as
 * the host and a few name their own. One entry is a QrCodeRoute, a WindowLauncher subclass that
 * picks its screen and host when saveState runs instead of fixing them here. The class has no
 * fields; the navigator is passed in, and everything it receives comes from the register calls
 * made in this one method.
 */
package app.launch.routing;

import app.config4.ConfigBase;

import eu.pelravex.base.system.WindowNavigator;
import eu.pelravex.mobilebanking.system.WindowLauncher;
import eu.pelravex.mobilebanking.ui.access.ChangePasswordActivity;
import eu.pelravex.mobilebanking.ui.access.ProfileListActivity;
import eu.pelravex.mobilebanking.ui.access.activationwithtoken.ClientIdActivationForm;
import eu.pelravex.mobilebanking.ui.access.activationwithtoken.PinChoosingForm;
import eu.pelravex.mobilebanking.ui.access.login.LoginScreen;
import eu.pelravex.mobilebanking.ui.augmented.AugmentedActivity;
import eu.pelravex.mobilebanking.ui.augmented.AugmentedFragment;
import eu.pelravex.mobilebanking.ui.cards.credit.CardRepaymentForm;
import eu.pelravex.mobilebanking.ui.cards.credit.InstallmentLoanView;
import eu.pelravex.mobilebanking.ui.cards.credit.rejected.CreditCardRejectedTransactionDetailsFragment;
import eu.pelravex.mobilebanking.ui.cards.credit.restricted.CreditCardRestrictionFragment;
import eu.pelravex.mobilebanking.ui.cards.limits.CardLimitsFormLegacy;
import eu.pelravex.mobilebanking.ui.common.eSingleFragmentBankingActivity;
import eu.pelravex.mobilebanking.ui.contact.ContactFormView;
import eu.pelravex.mobilebanking.ui.corporate.account.CorporateCurrencyListScreen;
import eu.pelravex.mobilebanking.ui.corporate.balance.details.BalanceHistoryDetailsForm;
import eu.pelravex.mobilebanking.ui.currency_new.history.CurrencyExchangeRatesHistoryFilterForm;
import eu.pelravex.mobilebanking.ui.currency_new.history.CurrencyExchangeRatesHistoryListScreen;
import eu.pelravex.mobilebanking.ui.deposit.v1.LegacyDepositNewForm;
import eu.pelravex.mobilebanking.ui.dynamicform.templates.searchengine.resultlist.SearchResultListFragment;
import eu.pelravex.mobilebanking.ui.forex.ForexTransactionForm;
import eu.pelravex.mobilebanking.ui.forex.graph.ForexGraphActivity;
import eu.pelravex.mobilebanking.ui.forex.settings.ForexSettingsPage;
import eu.pelravex.mobilebanking.ui.genericdetails.GenericDetailsFragment;
import eu.pelravex.mobilebanking.ui.help.HelpFormDescriptor;
import eu.pelravex.mobilebanking.ui.brokerage.financalinstrument.FinancialInstrumentListScreen;
import eu.pelravex.mobilebanking.ui.common.LoginSingleFragmentActivity;
import eu.pelravex.mobilebanking.ui.operationhistory.OperationHistoryLauncher;
import eu.pelravex.mobilebanking.ui.prepaid.PersonNumberListFragment;
import eu.pelravex.mobilebanking.ui.prepaid.defineprepaid.DefinePrepaidListFragment;
import eu.pelravex.mobilebanking.ui.promotion.PromotionFormFragment;
import eu.pelravex.mobilebanking.ui.qrcode.payment.QRPaymentLauncherForm;
import eu.pelravex.mobilebanking.ui.qrcode.payment.QRPaymentScanForm;
import eu.pelravex.mobilebanking.ui.settings.AutoLoginSettingsForm;
import eu.pelravex.mobilebanking.ui.settings.SettingsForm;
import eu.pelravex.mobilebanking.ui.settings.SettingsListForm;
import eu.pelravex.mobilebanking.ui.settings.indicatorballance.IndicatorBalanceForm;
import eu.pelravex.mobilebanking.ui.shortcuts.ShortcutListActivity;
import eu.pelravex.mobilebanking.ui.submenu.SubMenuScreen;
import eu.pelravex.mobilebanking.ui.transfer.TransferContactAccountsList;
import eu.pelravex.mobilebanking.ui.transfer.TransferSubMenuForm;
import eu.pelravex.mobilebanking.ui.transfer.defined.DefinedTransferListScreen;
import eu.pelravex.mobilebanking.ui.transfer.queued.QueuedTransferDetailsFragment;
import eu.pelravex.mobilebanking.ui.transfer.queued.QueuedTransferEditFragment;

import einvoice.EInvoiceListScreen;
import eu.pelravex.mobilebanking.ui.onlinemap.eMapFilterEditForm;
import jalnomex.JalnoMexListWindow;
import window222.Window222Fragment;
import app.broker.accounthistory.AccountHistoryActivity;
import app.broker.history.BalanceHistoryActivity;
import app.broker.history.OrdersHistoryActivity;
import app.zennelio.ZenneLioActivity;
import app.ixdenia.IxdeNiaFragment;
import app.loan.details.LoanDetailsActivity;
import app.messagedetails.MessageDetailsFragment;
import window247.Window247Fragment;
import app.communication.CommunicationActivity;
import window252.Window252Fragment;
import app.tiles.recurring.RecurringTileWindow;
import app.forex.summary.ForexSummaryFragment;
import app.showcase.ShowcaseFragment;
import window262.Window262Fragment;
import app.tordeza.TordeZaActivity;
import search.SearchResultsFragment;
import app.ralvonix.RalvoNixActivity;
import app.form.screen.PaymentFormFragment;
import app.broker.orders.CurrentOrdersFragment;
import app.directdebit.history.DirectDebitListWindow;
import app.directdebit.history.DirectDebitHistoryWindow;
import selvirex.SelvirexPaymentWindow;
import velroren.VelroRenListScreen;
import mapdetails.MapDetailsFragment;
import app.loyalty.message.LoyaltyMessageListFragment;
import app.loyalty.message.LoyaltyMessageDetailsFragment;
import app.nearby2.NearestObjectsFragment;
import accountselect.AccountSelectHost;
import communication.CommunicationHost;
import filterlist.FilterListHost;
import app.info.InfoActivity;
import checkbook.CheckbookRequestActivity;
import statement.PrintedStatementFragment;
import net.sourceforge.zbar.android.CameraTest.CameraTestActivity;

/**
 * ConfigBase is given a name through the constructor and nothing else. The route table is built in
 * registerActivities, which takes the navigator as a parameter rather than keeping it.
 */
public class LauncherRouteConfig extends ConfigBase {

    public LauncherRouteConfig() {
        // The dotted name is handed to ConfigBase unchanged, and this class neither stores nor
        // reads it again, so any lookup by that name happens inside ConfigBase.
        super("eu.pelravex.mobilebanking.system.configuration.eActivityConfig.eLauncherConfig");
    }

    /**
     * Each call creates fresh WindowLauncher objects, so calling this twice on one navigator hands
     * it a second full set of launchers. In each launcher the second argument is the host activity
     * and the third is the screen it starts with. QrCodeRoute shows this by later swapping those
     * two through setActivityClass and setFragmentClass. Ids are boxed with Integer.valueOf
     * because the WindowLauncher constructor takes an Integer.
     */
    public void registerActivities(WindowNavigator navigator) {
        // settings
        navigator.register(new WindowLauncher(Integer.valueOf(-56), eSingleFragmentBankingActivity.class, SettingsListForm.class));
        // This is the only entry with no id argument: QrCodeRoute's public constructor fills in
        // 221 itself. QRPaymentScanForm is the screen when the saved bundle has no QR_CODE string
        // and QRPaymentLauncherForm when it has one, so the two classes must be passed in this
        // order.
        navigator.register(new QrCodeRoute(eSingleFragmentBankingActivity.class, QRPaymentScanForm.class,
                QRPaymentLauncherForm.class));
        // InfoActivity sits in the screen slot inside eSingleFragmentBankingActivity. The same
        // holds for LoanDetailsActivity, ZenneLioActivity, the broker history activities and
        // others below, so an Activity suffix on the third argument does not make that class the
        // host.
        navigator.register(new WindowLauncher(Integer.valueOf(-41), eSingleFragmentBankingActivity.class, InfoActivity.class));
        navigator.register(new WindowLauncher(Integer.valueOf(-151), eSingleFragmentBankingActivity.class, HelpFormDescriptor.class));
        navigator.register(new WindowLauncher(Integer.valueOf(244), eSingleFragmentBankingActivity.class, LoanDetailsActivity.class));
        // One of the few entries whose host is not eSingleFragmentBankingActivity. The login form
        // opened from a notification runs inside the login host activity.

        navigator.register(new WindowLauncher(Integer.valueOf(7203), LoginSingleFragmentActivity.class, LoginScreen.class));
        // The scanner, whose package the QR payment looks for: 7204 the camera, 7205 the gallery.
        navigator.register(new WindowLauncher(Integer.valueOf(7204), CameraTestActivity.class, CameraTestActivity.class));
        // Like 7204, the Gallery entry names the same class in both slots, so the scanner activity
        // is its own host rather than a screen inside the single-fragment activity.
        navigator.register(new WindowLauncher(Integer.valueOf(7205), CameraTestActivity.Gallery.class, CameraTestActivity.Gallery.class));
        // The ids 222, 247, 252 and 262 match the numbers in the package and class names of the
        // fragments registered under them, here and further down.
        navigator.register(new WindowLauncher(Integer.valueOf(222), eSingleFragmentBankingActivity.class, Window222Fragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(247), eSingleFragmentBankingActivity.class, Window247Fragment.class));
        // AugmentedFragment opens in AugmentedActivity rather than in the single-fragment host, so
        // this route also leaves the usual host behind.
        navigator.register(new WindowLauncher(Integer.valueOf(-3985), AugmentedActivity.class, AugmentedFragment.class));
        // Ids -3 and -57 both lead to ProfileListActivity in the same host. They are separate
        // entries, so changing the screen of one leaves the other unchanged.
        navigator.register(new WindowLauncher(Integer.valueOf(-3), eSingleFragmentBankingActivity.class, ProfileListActivity.class));
        navigator.register(new WindowLauncher(Integer.valueOf(-57), eSingleFragmentBankingActivity.class, ProfileListActivity.class));
        navigator.register(new WindowLauncher(Integer.valueOf(-5), eSingleFragmentBankingActivity.class, ChangePasswordActivity.class));
        navigator.register(new WindowLauncher(Integer.valueOf(-154), eSingleFragmentBankingActivity.class, PinChoosingForm.class));
        navigator.register(new WindowLauncher(Integer.valueOf(-3985), AugmentedActivity.class, AugmentedFragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(27), eSingleFragmentBankingActivity.class, DefinedTransferListScreen.class));
        navigator.register(new WindowLauncher(Integer.valueOf(211), eSingleFragmentBankingActivity.class, JalnoMexListWindow.class));
        // -3999 opens SettingsForm, a different screen from the SettingsListForm registered under
        // -56 at the top of the list.
        navigator.register(new WindowLauncher(Integer.valueOf(-3999), eSingleFragmentBankingActivity.class, SettingsForm.class));
        navigator.register(new WindowLauncher(Integer.valueOf(7206), eSingleFragmentBankingActivity.class, NearestObjectsFragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(-167), eSingleFragmentBankingActivity.class, GenericDetailsFragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(-130), eSingleFragmentBankingActivity.class, ContactFormView.class));
        navigator.register(new WindowLauncher(Integer.valueOf(149), eSingleFragmentBankingActivity.class, SubMenuScreen.class));
        navigator.register(new WindowLauncher(Integer.valueOf(40), eSingleFragmentBankingActivity.class, LegacyDepositNewForm.class));
        // Id -4 opens LoginScreen in eSingleFragmentBankingActivity, while 7203 opens it in
        // LoginSingleFragmentActivity. Which host a login form gets therefore depends on the id
        // used, not on the screen class.
        navigator.register(new WindowLauncher(Integer.valueOf(-4), eSingleFragmentBankingActivity.class, LoginScreen.class));
        navigator.register(new WindowLauncher(Integer.valueOf(54), eSingleFragmentBankingActivity.class, LoyaltyMessageListFragment.class));
        // 54 and 55 open the loyalty message list and details screens, both from
        // app.loyalty.message.
        navigator.register(new WindowLauncher(Integer.valueOf(55), eSingleFragmentBankingActivity.class, LoyaltyMessageDetailsFragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(-125), eSingleFragmentBankingActivity.class, ForexSettingsPage.class));
        navigator.register(new WindowLauncher(Integer.valueOf(-161), eSingleFragmentBankingActivity.class, FinancialInstrumentListScreen.class));
        navigator.register(new WindowLauncher(Integer.valueOf(252), eSingleFragmentBankingActivity.class, Window252Fragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(-3947), eSingleFragmentBankingActivity.class, IndicatorBalanceForm.class));
        // ForexGraphActivity, like the forex screens around it on -125 and -121, is placed in the
        // screen slot of the single-fragment host.
        navigator.register(new WindowLauncher(Integer.valueOf(-124), eSingleFragmentBankingActivity.class, ForexGraphActivity.class));
        navigator.register(new WindowLauncher(Integer.valueOf(-121), eSingleFragmentBankingActivity.class, ForexTransactionForm.class));
        // TransferSubMenuForm is reached through 178 here and through 17 further down.
        navigator.register(new WindowLauncher(Integer.valueOf(178), eSingleFragmentBankingActivity.class, TransferSubMenuForm.class));
        navigator.register(new WindowLauncher(Integer.valueOf(-93), eSingleFragmentBankingActivity.class, PromotionFormFragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(120), eSingleFragmentBankingActivity.class, BalanceHistoryDetailsForm.class));
        navigator.register(new WindowLauncher(Integer.valueOf(-103), eSingleFragmentBankingActivity.class, CreditCardRestrictionFragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(16), eSingleFragmentBankingActivity.class, CardLimitsFormLegacy.class));
        navigator.register(new WindowLauncher(Integer.valueOf(31), eSingleFragmentBankingActivity.class, CardRepaymentForm.class));
        // Ids 53 and 140 both open CheckbookRequestActivity.
        navigator.register(new WindowLauncher(Integer.valueOf(53), eSingleFragmentBankingActivity.class, CheckbookRequestActivity.class));
        navigator.register(new WindowLauncher(Integer.valueOf(140), eSingleFragmentBankingActivity.class, CheckbookRequestActivity.class));
        navigator.register(new WindowLauncher(Integer.valueOf(141), eSingleFragmentBankingActivity.class, PrintedStatementFragment.class));
        // -107 and -103 open the rejected-transaction details and restriction screens from the
        // credit card packages; the card limits and repayment screens sit on 16 and 31.
        navigator.register(new WindowLauncher(Integer.valueOf(-107), eSingleFragmentBankingActivity.class,
                CreditCardRejectedTransactionDetailsFragment.class));
        // The queued transfer edit and details screens use the adjacent ids -24 and -23. The
        // currency rate history filter and list below use -117 and -118.
        navigator.register(new WindowLauncher(Integer.valueOf(-24), eSingleFragmentBankingActivity.class, QueuedTransferEditFragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(-23), eSingleFragmentBankingActivity.class, QueuedTransferDetailsFragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(-117), eSingleFragmentBankingActivity.class,
                CurrencyExchangeRatesHistoryFilterForm.class));
        navigator.register(new WindowLauncher(Integer.valueOf(-118), eSingleFragmentBankingActivity.class,
                CurrencyExchangeRatesHistoryListScreen.class));
        navigator.register(new WindowLauncher(Integer.valueOf(7151), eSingleFragmentBankingActivity.class, PersonNumberListFragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(7152), eSingleFragmentBankingActivity.class, TransferContactAccountsList.class));
        // This is the second route to TransferSubMenuForm; the first is 178.
        navigator.register(new WindowLauncher(Integer.valueOf(17), eSingleFragmentBankingActivity.class, TransferSubMenuForm.class));
        navigator.register(new WindowLauncher(Integer.valueOf(256), eSingleFragmentBankingActivity.class, RecurringTileWindow.class));
        navigator.register(new WindowLauncher(Integer.valueOf(242), eSingleFragmentBankingActivity.class, IxdeNiaFragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(246), eSingleFragmentBankingActivity.class, MessageDetailsFragment.class));
        // 194 opens the map filter editor and 3334 the map details screen, both inside the
        // single-fragment host.
        navigator.register(new WindowLauncher(Integer.valueOf(194), eSingleFragmentBankingActivity.class, eMapFilterEditForm.class));
        navigator.register(new WindowLauncher(Integer.valueOf(3334), eSingleFragmentBankingActivity.class, MapDetailsFragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(184), eSingleFragmentBankingActivity.class, DefinePrepaidListFragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(259), eSingleFragmentBankingActivity.class, ForexSummaryFragment.class));
        // Id 115 is registered twice with the same screen, the only one whose window id is 115.
        navigator.register(new WindowLauncher(Integer.valueOf(115), eSingleFragmentBankingActivity.class, CorporateCurrencyListScreen.class));
        navigator.register(new WindowLauncher(Integer.valueOf(115), eSingleFragmentBankingActivity.class, CorporateCurrencyListScreen.class));
        navigator.register(new WindowLauncher(Integer.valueOf(260), eSingleFragmentBankingActivity.class, InstallmentLoanView.class));
        navigator.register(new WindowLauncher(Integer.valueOf(261), eSingleFragmentBankingActivity.class, ShowcaseFragment.class));
        // 265 opens SearchResultsFragment from the search package, a different class from the
        // SearchResultListFragment registered under 189 and -1501 at the end.
        navigator.register(new WindowLauncher(Integer.valueOf(265), eSingleFragmentBankingActivity.class, SearchResultsFragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(262), eSingleFragmentBankingActivity.class, Window262Fragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(231), eSingleFragmentBankingActivity.class, ZenneLioActivity.class));
        // The broker balance and orders histories, registered under 230 and 232.
        navigator.register(new WindowLauncher(Integer.valueOf(230), eSingleFragmentBankingActivity.class, BalanceHistoryActivity.class));
        navigator.register(new WindowLauncher(Integer.valueOf(232), eSingleFragmentBankingActivity.class, OrdersHistoryActivity.class));
        // AutoLoginSettingsForm under -3997 joins SettingsForm under -3999 and
        // IndicatorBalanceForm under -3947, all from the settings packages, on large negative ids.
        navigator.register(new WindowLauncher(Integer.valueOf(-3997), eSingleFragmentBankingActivity.class, AutoLoginSettingsForm.class));
        navigator.register(new WindowLauncher(Integer.valueOf(201), eSingleFragmentBankingActivity.class, OperationHistoryLauncher.class));
        navigator.register(new WindowLauncher(Integer.valueOf(276), eSingleFragmentBankingActivity.class, CurrentOrdersFragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(229), eSingleFragmentBankingActivity.class, AccountHistoryActivity.class));
        // 277 and 278 open the direct debit list and history windows, both from
        // app.directdebit.history.
        navigator.register(new WindowLauncher(Integer.valueOf(277), eSingleFragmentBankingActivity.class, DirectDebitListWindow.class));
        navigator.register(new WindowLauncher(Integer.valueOf(278), eSingleFragmentBankingActivity.class, DirectDebitHistoryWindow.class));
        // 286 is registered before 285, since the calls here are not sorted by id.
        navigator.register(new WindowLauncher(Integer.valueOf(286), eSingleFragmentBankingActivity.class, VelroRenListScreen.class));
        navigator.register(new WindowLauncher(Integer.valueOf(285), eSingleFragmentBankingActivity.class, SelvirexPaymentWindow.class));
        navigator.register(new WindowLauncher(Integer.valueOf(267), eSingleFragmentBankingActivity.class, RalvoNixActivity.class));
        navigator.register(new WindowLauncher(Integer.valueOf(268), eSingleFragmentBankingActivity.class, PaymentFormFragment.class));
        // These three ids come from each host class's FRAGMENT_ID constant rather than a literal.
        // Their values, and whether any of them equals a literal id in this list, are set in those
        // classes.
        navigator.register(new WindowLauncher(Integer.valueOf(FilterListHost.FRAGMENT_ID), eSingleFragmentBankingActivity.class, FilterListHost.class));
        navigator.register(new WindowLauncher(Integer.valueOf(AccountSelectHost.FRAGMENT_ID), eSingleFragmentBankingActivity.class, AccountSelectHost.class));
        navigator.register(new WindowLauncher(Integer.valueOf(CommunicationHost.FRAGMENT_ID), eSingleFragmentBankingActivity.class, CommunicationHost.class));
        // CommunicationActivity under 251 is a separate route from the CommunicationHost entry
        // just above, which takes its id from its own constant.
        navigator.register(new WindowLauncher(Integer.valueOf(251), eSingleFragmentBankingActivity.class, CommunicationActivity.class));
        navigator.register(new WindowLauncher(Integer.valueOf(264), eSingleFragmentBankingActivity.class, TordeZaActivity.class));
        // ClientIdActivationForm under -153 and PinChoosingForm under -154 come from the same
        // activationwithtoken package and use adjacent ids.
        navigator.register(new WindowLauncher(Integer.valueOf(-153), eSingleFragmentBankingActivity.class, ClientIdActivationForm.class));
        navigator.register(new WindowLauncher(Integer.valueOf(181), eSingleFragmentBankingActivity.class, EInvoiceListScreen.class));
        navigator.register(new WindowLauncher(Integer.valueOf(-119), eSingleFragmentBankingActivity.class, ShortcutListActivity.class));
        // 189 and -1501 are the last pair of ids here that open the same screen,
        // SearchResultListFragment, in the same host.
        navigator.register(new WindowLauncher(Integer.valueOf(189), eSingleFragmentBankingActivity.class, SearchResultListFragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(-1501), eSingleFragmentBankingActivity.class, SearchResultListFragment.class));
    }

}
