/*
 * Details context for one investment, keyed by its code and the INVESTMENT product-type ordinal.
 * prepareMenu adds a history item with id 501 only when the investment has flag 2 set. Choosing
 * that item opens an InvestmentHistoryPage for the investment's secondary key. Any other item is
 * handled by the superclass, and an exception raised while handling a selection is reported with
 * code 600 and yields false.
 */
package app.investments.menu;

import app.resources.AttrIds;
import app.resources.StringIds;

import app.util.ResourceHelper;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

import app.iwp.IwpData;

import app.products.ProductType;

import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.genericdetails.DetailsListContext;
import eu.pelravex.mobilebanking.ui.investments.history.InvestmentHistoryPage;

public final class InvestmentDetails extends DetailsListContext {
    private IwpData investment;

    public InvestmentDetails(IwpData investment) {
        super(investment.getCode(), Integer.valueOf(ProductType.INVESTMENT.ordinal()));
        this.investment = investment;
    }

    @Override
    public final boolean prepareMenu(Menu menu) {
        // Returns true only when the history item was added, so without flag 2 the caller gets
        // false.
        boolean result = false;
        if (this.investment.hasFlag((byte) 2)) {
            result = true;
            menu.add(65536, 501, 0, StringIds.IDS_INVESTMENT_PRODUCTS_HISTORY_MENU_LABEL).setIcon(ResourceHelper.getThemeResourceId(getContext(), AttrIds.ic_menu_option_history));
        }
        return result;
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem, Context context) {
        boolean success = true;
        try {
            switch (menuItem.getItemId()) {
                case 501:
                    new InvestmentHistoryPage(this.investment.getSecondaryKey()).open();
                    break;
                default:
                    // Other item ids return the superclass result directly.
                    success = super.onMenuItemSelected(menuItem, context);
                    return success;
            }
            return success;
        } catch (Exception e) {
            // A failure to open the history page, or an exception from the superclass, ends here
            // and the method returns false.
            ErrorReporter.showError(e, 600);
        }
        return false;
    }
}
