/*
 * Menu action handler for the main menu: it opens a selected item's window through the base
 * handler and then overrides the pending activity transition with zoom enter and exit animations.
 */
package eu.pelravex.mobilebanking.ui.mainmenu;

import app.resources.AnimationIds;
import app.util2.ActivityTransitions;
import menu.action.MenuActionHandler;
import app.items.ItemData;
import eu.pelravex.base.mobilebanking.ui.base.BaseFragment;

final class MainMenuZoomAnimator extends MenuActionHandler {
    final MainMenuFragment owner;

    MainMenuZoomAnimator(MainMenuFragment fragment, BaseFragment baseFragment) {
        super(baseFragment);
        this.owner = fragment;
    }

    @Override
    protected final void showWindow(ItemData action) {
        super.showWindow(action);
        // Called after super.showWindow so the override applies to the window just started.
        ActivityTransitions.overridePendingTransition(this.owner, AnimationIds.zoom_enter, AnimationIds.zoom_exit);
    }

}
