/*
 * Activity that shows the choice list of a ChoiceObjectController. It reads the controller's
 * operation to set the window title from the code and, in LIST mode, a header label from the
 * title. Item taps pass the tapped detail's key to selectItem. A child result with code 1000 that
 * reports Ok or Abort finishes this window. Closing a Login-style window sets a Cancel result.
 */
package eu.pelravex.mobilebanking.ui.choiceobject;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import coupon.CouponDetail;
import coupon.CouponItem;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.list.eMobileBankingList;

public class eChoiceObjecList extends eMobileBankingList {

	@Override
	protected final void onViewRefresh(boolean afterSubviewClosed) {
		// Only LIST mode reveals the top label. In DIALOG mode the header stays as the layout
		// defines it.
		super.onViewRefresh(afterSubviewClosed);
		ChoiceObjectController controller = (ChoiceObjectController) getListController();
		CouponItem operation = controller.getOperation();
		if (controller.getType() == ChoiceObjectMode.LIST) {
			LinearLayout list = ((LinearLayout) findViewById(ViewIds.simple_list_top_text_view_layout));
			list.setVisibility(View.VISIBLE);
			TextView tv = (TextView) findViewById(ViewIds.simple_list_top_text_view_label);
			tv.setText(operation.getTitle());
		}
	}

	@Override
	public final int getWindowId() {
		// Must match the id used by ChoiceObjectController.createDataSource.
		return -163;
	}

	@Override
	protected final void onStateChanged(final BuildReason reason) {
		super.onStateChanged(reason);
		ChoiceObjectController controller = (ChoiceObjectController) getListController();
		CouponItem operation = controller.getOperation();
		setTitle(operation.getCode());
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 1000 is examined. Any other code leaves the window unchanged.
		if (resultCode == 1000) {
			String closeReason = data.getStringExtra("eu.pelravex.CloseResult");
			if (closeReason != null) {
				// Ok and Abort both close with Close_By_Child_Result and differ only in their
				// error codes (5669 and 5733). Cancel closes nothing, so the list stays open.
				if (closeReason.compareTo("eu.pelravex.CloseResultOk") == 0) {
					try {
						getListController().sendMessage(new FinishWindowMessage(CloseReason.Close_By_Child_Result));
					} catch (Exception ex) {
						ErrorReporter.showError(ex, 5669);
					}
				} else if (closeReason.compareTo("eu.pelravex.CloseResultAbort") == 0) {
					try {
						getListController().sendMessage(new FinishWindowMessage(CloseReason.Close_By_Child_Result));
					} catch (Exception ex) {
						ErrorReporter.showError(ex, 5733);
					}
				} else if (closeReason.compareTo("eu.pelravex.CloseResultCancel") == 0) {
				}
			}
		}
	}

	@Override
	public final void onCloseRequested(CloseReason reason) {
		super.onCloseRequested(reason);
		ChoiceObjectController controller = (ChoiceObjectController) getListController();
		// For Login style, the result uses the same code (1000) and extra key that
		// onActivityResult reads from child windows.
		if (controller.getStyle() == ChoiceObjectStyle.Login) {
			Intent intent = new Intent();
			intent.putExtra("eu.pelravex.CloseResult", "eu.pelravex.CloseResultCancel");
			setResult(1000, intent);
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		try {
			// The adapter's items are expected to be CouponDetail. Any exception, including a
			// failed cast, is only printed and the tap is ignored.
			CouponDetail clickedItem = (CouponDetail) parent.getItemAtPosition(pos);
			((ChoiceObjectController) getListController()).selectItem(clickedItem.getKey());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	protected final int getLayoutResId() {
		return LayoutIds.pelravex_simple_list_choice_object;
	}

}
