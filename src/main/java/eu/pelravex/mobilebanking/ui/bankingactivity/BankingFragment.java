/*
 * Base fragment for banking windows that builds its options menu from the controller's item list
 * and dispatches the selected item. onCreateOptionsMenu gives each LoginParams item an id from
 * 100000 upward, records it in menuActions and adds it with either a help icon or an app-specific
 * icon. onOptionsItemSelected looks the id up again and hands the item's credentials to
 * ActionDispatcher. A build-content message triggers a screen rebuild unless confirmClose vetoes
 * it. A child result of 1000 carrying an Ok or Abort close result finishes the window.
 */
package eu.pelravex.mobilebanking.ui.bankingactivity;

import app.util.ResourceHelper;
import app.util.StringUtils;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import eu.pelravex.base.mobilebanking.ui.WindowListener;
import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.mobilebanking.ui.base.WindowMessage;
import eu.pelravex.base.mobilebanking.ui.base.BaseFragment;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.ActionDispatcher;

import java.util.ArrayList;

import app.query.QueryCollection;
import app.login2.LoginParams;
import app.resources.AttrIds;

public abstract class BankingFragment extends BaseFragment implements WindowListener {
    /**
     * Maps each menu item id to the LoginParams that produced it. Entries are only ever added, so
     * ids from earlier menu builds stay mapped.
     */
    protected SparseArray menuActions;
    /**
     * Never reset, so every menu build assigns fresh ids; with two items, the first build uses
     * 100000 and 100001 and the next uses 100002 and 100003.
     */
    public int menuIdCounter;

    public BankingFragment() {
        this.menuActions = new SparseArray();
        this.menuIdCounter = 0;
    }

    private void addMenuItem(Menu menu, LoginParams loginParams, String title, int id) {
        MenuItem menuItem = menu.add(1, id, 0, title);
        // The icon is looked up as a theme attribute named after the item's app id, so app id 7
        // gives ic_menu_option_7. The fixed prefix means the name is never empty. A lookup result
        // of -1 leaves the item without an icon.
        String icon = "ic_menu_option_" + loginParams.getAppId();
        if (StringUtils.isNotEmpty(icon)) {
            int iconId = ResourceHelper.getThemeAttrResourceId(this.getActivity(), icon);
            if (iconId != -1) {
                menuItem.setIcon(iconId);
            }
        }

        // Recording the id lets onOptionsItemSelected map a selection back to these parameters.
        this.menuActions.append(id, loginParams);
    }

    @Override
    public void receiveMessage(WindowMessage message) {
        try {
            if (message.getMsgType() == WindowMessage.MSG_BUILD_CONTENT) {
                Bundle bundle = message.getBundle();
                // When the bundle carries a query, the screen is rebuilt only if confirmClose
                // returns false, which the default does; when it carries none, the screen is
                // always rebuilt.
                boolean handled = bundle.containsKey("eu.pelravex.mobilebanking.ui.eIPackageReceiver.GET_QUERY")?!this.confirmClose((QueryCollection) bundle.get("eu.pelravex.mobilebanking.ui.eIPackageReceiver.GET_QUERY")) :true;
                if (handled) {
                    this.buildScreen(BuildReason.RalvoNix);
                }
            } else {
                super.receiveMessage(message);
            }
        } catch (Exception e) {
            ErrorReporter.showError(e, 604);
        }

    }

    @Override
    protected void onViewRefresh(boolean on) throws CodedException {
        super.onViewRefresh(on);
    }

    /**
     * Subclasses return true to stop a build-content message that carries a query from rebuilding
     * the screen.
     */
    public boolean confirmClose(QueryCollection request) {
        return false;
    }

    @Override
    public final BaseController getController() {
        return this.getBankingController();
    }

    @Override
    public abstract int getWindowId();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        String cresult;
        // Only result code 1000 is examined. Ok and Abort both finish the window with
        // Close_By_Child_Result, Cancel and any other string do nothing, and a missing extra is
        // ignored.
        switch (resultCode) {
            case 1000:
                cresult = intent.getStringExtra("eu.pelravex.CloseResult");
                if (cresult != null) {
                    if (cresult.compareTo("eu.pelravex.CloseResultOk") == 0) {
                        try {
                            this.getBankingController().sendMessage(new FinishWindowMessage(CloseReason.Close_By_Child_Result));
                        } catch (Exception e) {
                            ErrorReporter.showError(e, 5727);
                        }
                    } else if (cresult.compareTo("eu.pelravex.CloseResultAbort") == 0) {
                        try {
                            this.getBankingController().sendMessage(new FinishWindowMessage(CloseReason.Close_By_Child_Result));
                        } catch (Exception e) {
                            ErrorReporter.showError(e, 5728);
                        }
                    } else if (cresult.compareTo("eu.pelravex.CloseResultCancel") == 0) {
                        ;
                    }
                }
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        BankingController controller = this.getBankingController();
        if (controller != null) {
            ArrayList actions = controller.getItems();
            String title;
            if (actions != null) {
                int i = actions.size();

                for (int i1 = 0; i1 < i; ++i1) {
                    LoginParams loginParams = (LoginParams) actions.get(i1);
                    title = loginParams.getUserName();
                    int id = 100000 + this.menuIdCounter;
                    ++this.menuIdCounter;
                    // Help items get the theme's help drawable, and Menu and Special items go
                    // through addMenuItem. Any other navigation kind still uses up an id but adds
                    // no menu entry.
                    switch (loginParams.getNavigation()) {
                        case Help:
                            MenuItem item = menu.add(1, id, 0, title);
                            item.setIcon(ResourceHelper.getThemeDrawable(this.getActivity(), AttrIds.ic_menu_option_help));
                            this.menuActions.append(id, loginParams);
                            break;
                        case Menu:
                            this.addMenuItem(menu, loginParams, title, id);
                            break;
                        case Special:
                            this.addMenuItem(menu, loginParams, title, id);
                            break;
                        default:
                            break;
                    }
                }
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The method returns the superclass's result, so a selection dispatched below through
        // menuActions still reports false.
        boolean handled = super.onOptionsItemSelected(item);
        int id = item.getItemId();
        if (!handled) {
            // Id 3 opens window -151 for a result with request code 530 and passes this window's
            // id as text under PARAMETR. If the launch succeeds it returns true without consulting
            // menuActions.
            if (id == 3) {
                try {
                    WindowLauncherBuilder window = eWindowManager.newBuilder(-151);
                    window.withObject("PARAMETR", (Object) Integer.toString(this.getWindowId()));
                    window.withObject("TITLE", (Object) "TODO");
                    this.getBankingController().launchWindowForResult(window, 530);
                    return true;
                } catch (Exception e) {
                    // If the launch fails, the error is reported and the menuActions lookup below
                    // still runs for id 3.
                    ErrorReporter.showError(e, 24);
                }
            }

            // A null entry means onCreateOptionsMenu did not produce this id, so nothing is
            // dispatched.
            LoginParams loginParams = (LoginParams) this.menuActions.get(id);
            if (loginParams != null) {
                try {
                    ActionDispatcher.performAction(loginParams.buildCredentials(), this.getBankingController());
                } catch (Exception e) {
                    ErrorReporter.showError(e, 5220);
                }
            }
        }

        return handled;
    }

    /**
     * The search callbacks return false, leaving the query text to default handling.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * The cast means the controller set on this fragment must be a BankingController, or this
     * method, getController and getWindowController throw ClassCastException.
     */
    public final synchronized BankingController getBankingController() {
        return (BankingController) super.getController();
    }

    @Override
    public final WindowController getWindowController() {
        return this.getBankingController();
    }
}
