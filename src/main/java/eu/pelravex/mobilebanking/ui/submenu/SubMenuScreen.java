/*
 * Screen for window 149 that builds a SubMenuData controller from its bundle and sets its title
 * from that controller's summary text. For the "deftrn.lt." submenu, only the options menu is
 * enabled; every other parameter leaves the features to the base list.
 */
package eu.pelravex.mobilebanking.ui.submenu;

import android.os.Bundle;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.list.AbstractSelectableListFragment;
import eu.pelravex.mobilebanking.ui.list.ListFeature;

public class SubMenuScreen extends AbstractSelectableListFragment {
    
    public SubMenuScreen() {
        super();
    }
    
    @Override
    protected final boolean isFeatureEnabled(ListFeature feature) {
        boolean res = false;
        if (hasController() && ((SubMenuData) getModel()).getParameter().compareTo("deftrn.lt.") == 0) {
            switch (feature) {
            case OPTIONS_MENU:
                res = true;
                break;
            default:
                res = false;
                break;
            }
        } else {
            res = super.isFeatureEnabled(feature);
        }
        return res;
    }
    
    @Override
    protected BaseController createController(Bundle controllerParRecord) {
        return new SubMenuData(controllerParRecord);
    }
    
    @Override
    protected final void buildContent(BuildReason reason) throws CodedException {
        super.buildContent(reason);
        setTitleText((CharSequence) ((SubMenuData) getModel()).getSummaryText());
    }
    
    @Override
    protected final void onViewRefresh(boolean attach) throws CodedException {
        super.onViewRefresh(attach);
    }
    
    @Override
    public int getWindowId() {
        return 149;
    }
}
