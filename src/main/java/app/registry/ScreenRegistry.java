/*
 * Maps window ids to screens for the navigator. Each WindowLauncher pairs an id with a host
 * activity class and the class of the screen it shows. The inherited routes from
 * LauncherRouteConfig are registered first, then this set. All but two launchers use
 * DanskeSingleFragmentBankingActivity as the host, and several screens can be reached under two
 * different ids.
 */
package app.registry;

import app.access.ChangePasswordFragment;
import app.activation2.ActivationForm;
import app.access.MenuScreen;
import app.dialog2.OnlineMapActivity;
import app.launch.routing.GooglePlayServicesRoute;
import app.launch.routing.LauncherRouteConfig;
import app.login.LoginFormView;
import app.messages.MessageItemView;
import app.messages.MessageListFragment;
import app.nearby.NearbyFragment;
import app.beneficiary.BeneficiaryActivity;
import app.communication.CommunicationActivity;
import app.languagesettings.LanguageSettingsScreen;
import app.schedule.ScheduleFragment;
import app.search.SearchWindow;
import app.searchresult.SearchResultActivity;
import app.settings.SettingsFragment;
import app.submenu.SubmenuActivity;
import app.ui.credit.CreditCardsFragment;
import app.ui.form.AuthorizationFormScreen;
import accountselect.AccountSelectHost;
import mapfilter.MapFilterActivity;
import ui.accountdetails.AccountSelectionFragment;
import ui.accountlist.EmptyAccountListFragment;
import ui.help.HelpWebFragment;

import eu.pelravex.base.system.WindowNavigator;
import eu.pelravex.mobilebanking.lorbelio.ui.DanskeSingleFragmentBankingActivity;
import eu.pelravex.mobilebanking.lorbelio.ui.access.dynamicstartdialog.DynamicStartDialogActivity;
import eu.pelravex.mobilebanking.lorbelio.ui.access.dynamicstartdialog.NoTitleActivity;
import eu.pelravex.mobilebanking.lorbelio.ui.access.dynamicstartdialog.DynamicStartDialogFragment;
import eu.pelravex.mobilebanking.system.WindowLauncher;
import eu.pelravex.mobilebanking.ui.genericdetails.GenericDetailsFragment;

public final class ScreenRegistry extends LauncherRouteConfig {
    @Override
    public final void registerActivities(WindowNavigator navigator) {
        // super runs first, so the inherited routes are in place before these are added.
        super.registerActivities(navigator);
        // The dynamic start dialog has its own host activity.
        navigator.register(new WindowLauncher(Integer.valueOf(3333), DynamicStartDialogActivity.class, DynamicStartDialogFragment.class));
        // Settings open in NoTitleActivity rather than in the shared banking host.
        navigator.register(new WindowLauncher(Integer.valueOf(-6), NoTitleActivity.class, SettingsFragment.class));
        // -57 and -3 both open ChangePasswordFragment, whose controller is ChangePasswordActivity.
        navigator.register(new WindowLauncher(Integer.valueOf(-57), DanskeSingleFragmentBankingActivity.class, ChangePasswordFragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(-3), DanskeSingleFragmentBankingActivity.class, ChangePasswordFragment.class));
        // The ids 7, 11, 28, 149, 217 and -5 registered here are also ids that ActionCodeFilter
        // allows search for.
        navigator.register(new WindowLauncher(Integer.valueOf(7), DanskeSingleFragmentBankingActivity.class, EmptyAccountListFragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(28), DanskeSingleFragmentBankingActivity.class, CreditCardsFragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(149), DanskeSingleFragmentBankingActivity.class, SubmenuActivity.class));
        navigator.register(new WindowLauncher(Integer.valueOf(242), DanskeSingleFragmentBankingActivity.class, MessageListFragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(246), DanskeSingleFragmentBankingActivity.class, MessageItemView.class));
        navigator.register(new WindowLauncher(Integer.valueOf(11), DanskeSingleFragmentBankingActivity.class, AccountSelectionFragment.class));
        // -5 opens MenuScreen, whose rows come from MenuListScreen.
        navigator.register(new WindowLauncher(Integer.valueOf(-5), DanskeSingleFragmentBankingActivity.class, MenuScreen.class));
        navigator.register(new WindowLauncher(Integer.valueOf(251), DanskeSingleFragmentBankingActivity.class, CommunicationActivity.class));
        navigator.register(new WindowLauncher(Integer.valueOf(-4), DanskeSingleFragmentBankingActivity.class, LoginFormView.class));
        navigator.register(new WindowLauncher(Integer.valueOf(-59), DanskeSingleFragmentBankingActivity.class, AuthorizationFormScreen.class));
        // Registered without an id: GooglePlayServicesRoute gets the host plus both NearbyFragment
        // and OnlineMapActivity, and that route decides which one to use.
        navigator.register(new GooglePlayServicesRoute(DanskeSingleFragmentBankingActivity.class, NearbyFragment.class, OnlineMapActivity.class));

        navigator.register(new WindowLauncher(Integer.valueOf(3334), DanskeSingleFragmentBankingActivity.class, ScheduleFragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(-4000), DanskeSingleFragmentBankingActivity.class, LanguageSettingsScreen.class));
        navigator.register(new WindowLauncher(Integer.valueOf(217), DanskeSingleFragmentBankingActivity.class, BeneficiaryActivity.class));
        navigator.register(new WindowLauncher(Integer.valueOf(-167), DanskeSingleFragmentBankingActivity.class, GenericDetailsFragment.class));
        // -151 and -41 both open HelpWebFragment.
        navigator.register(new WindowLauncher(Integer.valueOf(-151), DanskeSingleFragmentBankingActivity.class, HelpWebFragment.class));
        navigator.register(new WindowLauncher(Integer.valueOf(194), DanskeSingleFragmentBankingActivity.class, MapFilterActivity.class));
        // AccountSelectHost can be reached by its own FRAGMENT_ID constant and by -156.
        navigator.register(new WindowLauncher(Integer.valueOf(AccountSelectHost.FRAGMENT_ID), DanskeSingleFragmentBankingActivity.class, AccountSelectHost.class));
        navigator.register(new WindowLauncher(Integer.valueOf(-156), DanskeSingleFragmentBankingActivity.class, AccountSelectHost.class));
        navigator.register(new WindowLauncher(Integer.valueOf(189), DanskeSingleFragmentBankingActivity.class, SearchWindow.class));
        navigator.register(new WindowLauncher(Integer.valueOf(-1501), DanskeSingleFragmentBankingActivity.class, SearchResultActivity.class));
        navigator.register(new WindowLauncher(Integer.valueOf(-41), DanskeSingleFragmentBankingActivity.class, HelpWebFragment.class));
        // -1 and -131 both open ActivationForm.
        navigator.register(new WindowLauncher(Integer.valueOf(-1), DanskeSingleFragmentBankingActivity.class, ActivationForm.class));
        navigator.register(new WindowLauncher(Integer.valueOf(-131), DanskeSingleFragmentBankingActivity.class, ActivationForm.class));
    }
}
