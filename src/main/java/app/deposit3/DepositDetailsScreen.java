/*
 * Configures the generic details screen for a deposit: its product type, object name, cache key,
 * context id, texts and menu label. It also handles the result of a child window opened with
 * request code 1000, closing this screen when the child reports success or abort.
 */
package app.deposit3;

import app.util.ResourceHelper;

import app.resources.StringIds;

import android.content.Context;
import android.content.Intent;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;

import deposit.DepositItem;

import app.products.ProductType;
import app.offline.PackageKey;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.genericdetails.GenericDetailsContext;

public class DepositDetailsScreen extends GenericDetailsContext{
    @Override
    public Integer getTypeOrdinal() {
        return ProductType.DEPOSIT.ordinal();
    }

    @Override
    public String getObjectName() {
        return "DPL";
    }

    @Override
    public String getHeaderText() {
        // The header is the deposit's code only when the details object is a DepositItem;
        // otherwise it is null.
        return (getDetails()!=null&&getDetails() instanceof DepositItem)?((DepositItem)getDetails()).getCode():null;
    }

    @Override
    protected String getEmptyText() {
        return ResourceHelper.getString(StringIds.IDS_DEPOSIT_DETAILS_EMPTY_FORM);
    }

    @Override
    public int getContextId() {
        return 38;
    }

    @Override
    public PackageKey getCacheKey() {
        // The cache key "DL" is the same package key that the deposit list requests.
        return new PackageKey("DL");
    }

    @Override
    public String getMenuLabel() {
        return ResourceHelper.getString(StringIds.IDS_DEPOSIT_DETAILS_FORM_TITLE);
    }

    @Override
    public void inflateMenu(Menu menu, MenuInflater menuInflater, Context context) {
        super.inflateMenu(menu,menuInflater,context);
    }

  @Override
  protected void handleActivityResult(int requestCode, Intent data, BaseController controller) {
    if (requestCode != 1000)
        return;
    // The child's outcome arrives as a string extra; a null value or the cancel result leaves this
    // screen open.
    String result = data.getStringExtra("eu.pelravex.CloseResult");

    if (result != null) {
        if (result.compareTo("eu.pelravex.CloseResultOk") == 0) {
            try {
                // Ok and abort both close this screen with Close_By_Child_Result. They differ only
                // in the error code reported if sending fails, 5677 here and 5678 for abort.
                controller.sendMessage(new FinishWindowMessage(CloseReason.Close_By_Child_Result));
            }
            catch (Exception e) {
                ErrorReporter.showError(e, 5677);
            }
        } else if (result.compareTo("eu.pelravex.CloseResultAbort") == 0) {
            try {
                controller.sendMessage(new FinishWindowMessage(CloseReason.Close_By_Child_Result));
            }
            catch (Exception e) {
                ErrorReporter.showError(e, 5678);
            }
        } else if (result.compareTo("eu.pelravex.CloseResultCancel") == 0) {
        }
    }
}
}
