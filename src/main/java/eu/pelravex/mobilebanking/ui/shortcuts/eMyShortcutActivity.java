/*
 * Dynamic list activity showing the user's shortcuts, driven by a ShortcutSubmenu controller that
 * supplies the title and a parameter. Refresh is forced on only for one exact parameter, the
 * action bar is hidden after every view refresh, and both the back press and the back action
 * finish with a left exit animation. A change to portrait or landscape configuration asks the
 * controller to close the window.
 */
package eu.pelravex.mobilebanking.ui.shortcuts;

import android.content.res.Configuration;
import android.view.Menu;
import android.view.View;

import app.resources.AnimationIds;
import app.resources.LayoutIds;
import app.util.Logger;
import app.util2.ActivityTransitions;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.list.eMobileBankingDynamicList;

/**
 * List of the user's shortcuts.
 * 
 */
public class eMyShortcutActivity extends eMobileBankingDynamicList {
    /**
     * @return <code>true</code> for the "deftrn.lt." parameter, otherwise the
     *         inherited value
     */
    @Override
    protected final boolean isRefreshEnabled() {
        // Assumes the list controller is a ShortcutSubmenu; any other type throws
        // ClassCastException here.
        String parameter = ((ShortcutSubmenu) getListController())
                .getParameter();
        // compareTo returns zero only for an equal string, so other parameters defer to the
        // inherited setting.
        return parameter.compareTo("deftrn.lt.") == 0 ? true
                : super.isRefreshEnabled();
    }

    /**
     * @param rb
     */
    @Override
    protected final void onStateChanged( BuildReason rb )
    {
        super.onStateChanged(rb);
        setTitle(((ShortcutSubmenu) getListController()).getSummaryText());
    }

    /**
     * @param force
     */
    @Override
    protected final void onViewRefresh( boolean force )
    {
        super.onViewRefresh(force);
        // Done after the inherited refresh so the bar stays hidden regardless of what that refresh
        // set.
        this.actionBar.setVisibility(View.GONE);
    }

    @Override
    public final int getWindowId()
    {
        return -3333;
    }

    /** Back button handler. */
    @Override
    public void onBackPressed()
    {
        // Does not call super; the transition override follows finish so it applies to this
        // closing activity.
        finish();
        ActivityTransitions.overridePendingTransition(this, 0,
                AnimationIds.exit_to_left);
    }

    /**
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged( Configuration newConfig )
    {
        super.onConfigurationChanged(newConfig);
        // Undefined orientation values are skipped, so only a real portrait or landscape change
        // closes the window.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
                || newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
        {
            Logger.debug("config", "changed");
            try {
                getListController().sendMessage(
                        new FinishWindowMessage(CloseReason.Closed_By_Developer));
            } catch (Exception e) {
                ErrorReporter.showError(e, 5724);
            }
        }
    }

    /**
     * Initialize the contents of the Android Menu.
     * 
     * @param menu
     *        The options menu in which you place your items.
     * 
     * @return Always return <code>true</code>
     */
    @Override
    public boolean onCreateOptionsMenu( Menu menu )
    {
        super.onCreateOptionsMenu(menu);

        // Returning true lets the menu be shown.
        return true;
    }

    @Override
    protected final void onBackAction()
    {
        finish();
        ActivityTransitions.overridePendingTransition(this, 0,
                AnimationIds.exit_to_left);
    }

    /**
     * @return Resource id of the layout to be used for this list.
     */
    @Override
    protected final int getLayoutResId()
    {
        return LayoutIds.my_shortcuts_simple_list;
    }

}
