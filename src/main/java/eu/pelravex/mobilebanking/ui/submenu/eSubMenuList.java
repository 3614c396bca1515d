package eu.pelravex.mobilebanking.ui.submenu;

import android.view.Menu;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.mobilebanking.ui.list.eMobileBankingDynamicList;

/**
 * Activity opened by SubMenuData.createIntent. It titles itself from the controller's summary and
 * turns refresh on for the "deftrn.lt." submenu.
 */
public class eSubMenuList extends eMobileBankingDynamicList {
    
    @Override
    protected void onViewRefresh(boolean afterOrientationChange) {
        super.onViewRefresh(afterOrientationChange);
    }
    
    @Override
    protected void onStateChanged(BuildReason reason) {
        super.onStateChanged(reason);
        // Casts the list controller to SubMenuData, so this activity must only be paired with that
        // controller.
        this.setTitle((((SubMenuData) getListController()).getSummaryText()));
    }
    
    @Override
    public int getWindowId() {
        return 149;
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Returns true whatever super returns, so the options menu is still offered.
        return true;
    }
    
    @Override
    protected final boolean isRefreshEnabled() {
        boolean res = false;
        // The "deftrn.lt." submenu always allows refresh; any other parameter uses the base
        // setting.
        if (((SubMenuData) getListController()).getParameter().compareTo("deftrn.lt.") == 0) {
            res = true;
        } else {
            res = super.isRefreshEnabled();
        }
        
        return res;
    }
    
}
