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
import eu.pelravex.mobilebanking.ui.augmented.AugmentedActivity2;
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
import eu.pelravex.mobilebanking.ui.notifications.login.GCMStartActivity;
import eu.pelravex.mobilebanking.ui.notifications.login.NotificationLoginForm;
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

import window115.Window115Fragment;
import window181.Window181Fragment;
import window194.Window194Fragment;
import window211.Window211Fragment;
import window222.Window222Fragment;
import window229.Window229Fragment;
import window230.Window230Fragment;
import window230.Window232Fragment;
import window231.Window231Fragment;
import window242.Window242Fragment;
import window244.Window244Fragment;
import window246.Window246Fragment;
import window247.Window247Fragment;
import window251.Window251Fragment;
import window252.Window252Fragment;
import window256.Window256Fragment;
import window259.Window259Fragment;
import window261.Window261Fragment;
import window262.Window262Fragment;
import window264.Window264Fragment;
import window265.Window265Fragment;
import window267.Window267Fragment;
import window268.Window268Fragment;
import window276.Window276Fragment;
import window277.Window277Fragment;
import window277.Window278Fragment;
import window285.Window285Fragment;
import window286.Window286Fragment;
import window3334.Window3334Fragment;
import window54.Window54Fragment;
import window54.Window55Fragment;
import window7206.Window7206Fragment;
import windowminus150.WindowMinus150Fragment;
import windowminus1501.WindowMinus1501Fragment;
import windowminus156.WindowMinus156Fragment;
import windowminus170.WindowMinus170Fragment;
import windowminus41.WindowMinus41Fragment;

/**
 * Maps numeric window ids to a host activity plus the screen class it opens. The string passed to
 * the superclass names the configuration this set is bound to.
 */
public class LauncherRouteConfig extends ConfigBase {

    public LauncherRouteConfig() {
        // This key must match the name the configuration loader looks up. Renaming this class does
        // not change it.
        super("eu.pelravex.mobilebanking.system.configuration.eActivityConfig.eLauncherConfig");
    }

    /**
     * Registrations run in source order, once per call, and every entry is a new instance. Calling
     * this twice registers everything twice.
     */
    @Override
    public void registerActivities(WindowNavigator navigator) {
        // settings
        navigator.register(new WindowLauncher(Integer.valueOf(-56), eSingleFragmentBankingActivity.class, SettingsListForm.class));
        // This route carries its own fixed id, 221. Do not reuse 221 for a plain WindowLauncher
        // here.
        navigator.register(new QrCodeRoute(eSingleFragmentBankingActivity.class, QRPaymentScanForm.class,
                QRPaymentLauncherForm.class));
        navigator.register(new WindowLauncher(Integer.valueOf(-41), eSingleFragmentBankingActivity.class, WindowMinus41Fragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(-151), eSingleFragmentBankingActivity.class, HelpFormDescriptor.class));
        navigator.register(new WindowLauncher(Integer.valueOf(244), eSingleFragmentBankingActivity.class, Window244Fragment.class));
        // One of the few entries whose host is not eSingleFragmentBankingActivity. The
        // notification login form opens inside GCMStartActivity.
        navigator.register(new WindowLauncher(Integer.valueOf(7203), GCMStartActivity.class, NotificationLoginForm.class));
        navigator.register(new WindowLauncher(Integer.valueOf(222), eSingleFragmentBankingActivity.class, Window222Fragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(247), eSingleFragmentBankingActivity.class, Window247Fragment.class));
        // The augmented screens use their own host activity. This exact registration appears again
        // further down with the same id and classes.
        navigator.register(new WindowLauncher(Integer.valueOf(-3985), AugmentedActivity.class, AugmentedActivity2.class));
        // ProfileListActivity is reachable under two ids, -3 and -57. Changing its host means
        // updating both lines.
        navigator.register(new WindowLauncher(Integer.valueOf(-3), eSingleFragmentBankingActivity.class, ProfileListActivity.class));
        navigator.register(new WindowLauncher(Integer.valueOf(-57), eSingleFragmentBankingActivity.class, ProfileListActivity.class));
        navigator.register(new WindowLauncher(Integer.valueOf(-5), eSingleFragmentBankingActivity.class, ChangePasswordActivity.class));
        navigator.register(new WindowLauncher(Integer.valueOf(-154), eSingleFragmentBankingActivity.class, PinChoosingForm.class));
        // Repeats the -3985 registration above, with identical arguments.
        navigator.register(new WindowLauncher(Integer.valueOf(-3985), AugmentedActivity.class, AugmentedActivity2.class));
        navigator.register(new WindowLauncher(Integer.valueOf(27), eSingleFragmentBankingActivity.class, DefinedTransferListScreen.class));
        navigator.register(new WindowLauncher(Integer.valueOf(211), eSingleFragmentBankingActivity.class, Window211Fragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(-3999), eSingleFragmentBankingActivity.class, SettingsForm.class));
        navigator.register(new WindowLauncher(Integer.valueOf(7206), eSingleFragmentBankingActivity.class, Window7206Fragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(-167), eSingleFragmentBankingActivity.class, GenericDetailsFragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(-130), eSingleFragmentBankingActivity.class, ContactFormView.class));
        navigator.register(new WindowLauncher(Integer.valueOf(149), eSingleFragmentBankingActivity.class, SubMenuScreen.class));
        navigator.register(new WindowLauncher(Integer.valueOf(40), eSingleFragmentBankingActivity.class, LegacyDepositNewForm.class));
        // The login screen sits at -4, among the other small negative ids used for access screens
        // such as -3, -5 and -154.
        navigator.register(new WindowLauncher(Integer.valueOf(-4), eSingleFragmentBankingActivity.class, LoginScreen.class));
        // Window54Fragment and Window55Fragment share the window54 package, registered as 54 and
        // 55.
        navigator.register(new WindowLauncher(Integer.valueOf(54), eSingleFragmentBankingActivity.class, Window54Fragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(55), eSingleFragmentBankingActivity.class, Window55Fragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(-125), eSingleFragmentBankingActivity.class, ForexSettingsPage.class));
        navigator.register(new WindowLauncher(Integer.valueOf(-161), eSingleFragmentBankingActivity.class, FinancialInstrumentListScreen.class));
        navigator.register(new WindowLauncher(Integer.valueOf(252), eSingleFragmentBankingActivity.class, Window252Fragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(-3947), eSingleFragmentBankingActivity.class, IndicatorBalanceForm.class));
        navigator.register(new WindowLauncher(Integer.valueOf(-124), eSingleFragmentBankingActivity.class, ForexGraphActivity.class));
        navigator.register(new WindowLauncher(Integer.valueOf(-121), eSingleFragmentBankingActivity.class, ForexTransactionForm.class));
        // TransferSubMenuForm is registered under both 178 and 17. Keep the two in step when
        // changing either.
        navigator.register(new WindowLauncher(Integer.valueOf(178), eSingleFragmentBankingActivity.class, TransferSubMenuForm.class));
        navigator.register(new WindowLauncher(Integer.valueOf(-93), eSingleFragmentBankingActivity.class, PromotionFormFragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(120), eSingleFragmentBankingActivity.class, BalanceHistoryDetailsForm.class));
        navigator.register(new WindowLauncher(Integer.valueOf(-103), eSingleFragmentBankingActivity.class, CreditCardRestrictionFragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(16), eSingleFragmentBankingActivity.class, CardLimitsFormLegacy.class));
        navigator.register(new WindowLauncher(Integer.valueOf(31), eSingleFragmentBankingActivity.class, CardRepaymentForm.class));
        navigator.register(new WindowLauncher(Integer.valueOf(-107), eSingleFragmentBankingActivity.class,
                CreditCardRejectedTransactionDetailsFragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(-24), eSingleFragmentBankingActivity.class, QueuedTransferEditFragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(-23), eSingleFragmentBankingActivity.class, QueuedTransferDetailsFragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(-117), eSingleFragmentBankingActivity.class,
                CurrencyExchangeRatesHistoryListScreen.class));
        navigator.register(new WindowLauncher(Integer.valueOf(-118), eSingleFragmentBankingActivity.class,
                CurrencyExchangeRatesHistoryFilterForm.class));
        navigator.register(new WindowLauncher(Integer.valueOf(7151), eSingleFragmentBankingActivity.class, PersonNumberListFragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(7152), eSingleFragmentBankingActivity.class, TransferContactAccountsList.class));
        // Second id for TransferSubMenuForm, see 178 above.
        navigator.register(new WindowLauncher(Integer.valueOf(17), eSingleFragmentBankingActivity.class, TransferSubMenuForm.class));
        navigator.register(new WindowLauncher(Integer.valueOf(256), eSingleFragmentBankingActivity.class, Window256Fragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(242), eSingleFragmentBankingActivity.class, Window242Fragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(246), eSingleFragmentBankingActivity.class, Window246Fragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(194), eSingleFragmentBankingActivity.class, Window194Fragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(3334), eSingleFragmentBankingActivity.class, Window3334Fragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(184), eSingleFragmentBankingActivity.class, DefinePrepaidListFragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(259), eSingleFragmentBankingActivity.class, Window259Fragment.class));
        // Id 115 is registered twice, first with CorporateCurrencyListScreen and then with
        // Window115Fragment on the next line. Which one the navigator resolves depends on how it
        // handles a repeated id, so keep this order unless that is checked.
        navigator.register(new WindowLauncher(Integer.valueOf(115), eSingleFragmentBankingActivity.class, CorporateCurrencyListScreen.class));
        // Follows the CorporateCurrencyListScreen entry for the same id 115.
        navigator.register(new WindowLauncher(Integer.valueOf(115), eSingleFragmentBankingActivity.class, Window115Fragment.class));
        // Id 260 has no matching window260 fragment. It opens InstallmentLoanView directly.
        navigator.register(new WindowLauncher(Integer.valueOf(260), eSingleFragmentBankingActivity.class, InstallmentLoanView.class));
        navigator.register(new WindowLauncher(Integer.valueOf(261), eSingleFragmentBankingActivity.class, Window261Fragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(265), eSingleFragmentBankingActivity.class, Window265Fragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(262), eSingleFragmentBankingActivity.class, Window262Fragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(231), eSingleFragmentBankingActivity.class, Window231Fragment.class));
        // Window230Fragment and Window232Fragment come from the same window230 package, yet they
        // are registered under different ids, 230 and 232.
        navigator.register(new WindowLauncher(Integer.valueOf(230), eSingleFragmentBankingActivity.class, Window230Fragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(232), eSingleFragmentBankingActivity.class, Window232Fragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(-3997), eSingleFragmentBankingActivity.class, AutoLoginSettingsForm.class));
        navigator.register(new WindowLauncher(Integer.valueOf(201), eSingleFragmentBankingActivity.class, OperationHistoryLauncher.class));
        navigator.register(new WindowLauncher(Integer.valueOf(276), eSingleFragmentBankingActivity.class, Window276Fragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(229), eSingleFragmentBankingActivity.class, Window229Fragment.class));
        // Window277Fragment and Window278Fragment share the window277 package, registered as 277
        // and 278.
        navigator.register(new WindowLauncher(Integer.valueOf(277), eSingleFragmentBankingActivity.class, Window277Fragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(278), eSingleFragmentBankingActivity.class, Window278Fragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(286), eSingleFragmentBankingActivity.class, Window286Fragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(285), eSingleFragmentBankingActivity.class, Window285Fragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(267), eSingleFragmentBankingActivity.class, Window267Fragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(268), eSingleFragmentBankingActivity.class, Window268Fragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(-170), eSingleFragmentBankingActivity.class, WindowMinus170Fragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(-150), eSingleFragmentBankingActivity.class, WindowMinus150Fragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(-156), eSingleFragmentBankingActivity.class, WindowMinus156Fragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(251), eSingleFragmentBankingActivity.class, Window251Fragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(264), eSingleFragmentBankingActivity.class, Window264Fragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(-153), eSingleFragmentBankingActivity.class, ClientIdActivationForm.class));
        navigator.register(new WindowLauncher(Integer.valueOf(181), eSingleFragmentBankingActivity.class, Window181Fragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(-119), eSingleFragmentBankingActivity.class, ShortcutListActivity.class));
        navigator.register(new WindowLauncher(Integer.valueOf(189), eSingleFragmentBankingActivity.class, SearchResultListFragment.class));
        // Id -1501 is distinct from -150 above, and each has its own fragment class. Do not merge
        // them when sorting or deduplicating.
        navigator.register(new WindowLauncher(Integer.valueOf(-1501), eSingleFragmentBankingActivity.class, WindowMinus1501Fragment.class));
    }

}
