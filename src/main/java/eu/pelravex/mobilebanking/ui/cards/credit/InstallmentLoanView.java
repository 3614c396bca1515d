/*
 * Hosts the installment selection screen on top of InstallmentLoanPage, which createController
 * supplies. onViewRefresh inflates a header into the top control bar, showing the selected count,
 * the total and a show-checked button, and caches the page as loanForm. buildContent and message
 * code 100 from the page then keep those views and the options menu in step with the selection.
 * Menu item 200 sends the selected keys in a SetKhRequest, and the show-checked button narrows the
 * list through ShowCheckedClickListener. handleBack leaves that narrowed mode before falling back
 * to normal back handling.
 */
package eu.pelravex.mobilebanking.ui.cards.credit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import app.commands.SetKhRequest;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.AmountFormatter;
import app.util.ResourceHelper;
import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.WindowMessage;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.list.PagedListActivity;

import java.util.ArrayList;

public class InstallmentLoanView extends PagedListActivity
{
	/**
	 * The header starts out showing zero selected and a zero total until the page reports a
	 * selection.
	 */
	private String amountText = formatTotal(0d);
	private String countText = formatCountLabel(0);
	private Button showCheckedButton;
	private TextView transactionCountView;
	private TextView amountView;
	InstallmentLoanPage loanForm;

	@Override
	public final synchronized void receiveMessage(WindowMessage m)
	{
		switch (m.getMsgType())
		{
		case 100:
			// Message 100 comes from InstallmentLoanPage.toggleSelection after each checkbox
			// change.
			refreshCountAndTotal();
			if (loanForm.getSelectedCount() > 0)
			{
				showCheckedButton.setVisibility(View.VISIBLE);
			}
			else
			{
				showCheckedButton.setVisibility(View.GONE);
			}
			// Invalidating re-runs onCreateOptionsMenu, so the accept item appears or disappears
			// along with the selection.
			getSherlockActivity().invalidateOptionsMenu();
			break;
		default:
			super.receiveMessage(m);
		}
	}

	@Override
	protected final synchronized void onViewRefresh(boolean background) throws CodedException
	{
		super.onViewRefresh(background);

		// The bar is emptied first, so repeated refreshes replace the header instead of stacking
		// copies of it.
		this.getTopControlBar().removeAllViews();

		LayoutInflater inflater = getActivity().getLayoutInflater();

		LinearLayout header = (LinearLayout) inflater.inflate(LayoutIds.card_loan_header_item, null);

		transactionCountView = (TextView) header.findViewById(ViewIds.installment_loan_number_of_transactions);

		amountView = (TextView) header.findViewById(ViewIds.installment_loan_amount);

		showCheckedButton = (Button) header.findViewById(ViewIds.installment_loan_show_checked_button);
		showCheckedButton.setOnClickListener(new ShowCheckedClickListener(this));

		// These still hold the initial zero-selection texts; refreshCountAndTotal writes the
		// current figures later.
		transactionCountView.setText(countText);
		amountView.setText(amountText);

		this.getTopControlBar().addView(header,
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		// loanForm and showCheckedButton are assigned only in this method, and most other methods
		// dereference them without a check.
		loanForm = (InstallmentLoanPage) getListScreen();

		// Controller results are passed to a WizardNextStepListener, which acts on status code 9.
		loanForm.getController().setFailureHandler(new WizardNextStepListener(this, loanForm));
	}

	@Override
	protected final void buildContent(BuildReason buildReason) throws CodedException
	{
		super.buildContent(buildReason);

		// Without page info, the bottom bar and show-checked button are hidden. Otherwise the
		// button reappears for an existing selection, and the current page number is recorded for
		// refreshSelection.
		if (!getListScreen().hasPageInfo())
		{
			findView(ViewIds.simple_list_bottom_control_bar).setVisibility(View.GONE);
			showCheckedButton.setVisibility(View.GONE);
		}
		else
		{
			if (loanForm.getSelectedCount() > 0)
			{
				showCheckedButton.setVisibility(View.VISIBLE);
			}

			loanForm.recordSelectedIndex();
		}

		refreshCountAndTotal();
	}

	@Override
	public final boolean handleBack()
	{
		boolean flag = false;

		// When the page is not checkable, as after the show-checked button, back makes it
		// checkable again, reloads the recorded page and consumes the event; otherwise the base
		// class handles it.
		if (!loanForm.isCheckable())
		{
			flag = true;
			loanForm.setCheckable(true);
			try
			{
				loanForm.refreshSelection();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		else
		{
			flag = super.handleBack();
		}
		return flag;
	}

	@Override
	protected final BaseController createController(Bundle args)
	{
		return new InstallmentLoanPage(args);
	}

	private void refreshCountAndTotal()
	{
		int numSelected = loanForm.getSelectedCount();
		double totalSum = loanForm.getSelectedTotal();
		transactionCountView.setText(formatCountLabel(numSelected));
		amountView.setText(formatTotal(totalSum));
	}

	private static String formatCountLabel(int numSelected)
	{
		// Chooses one of three plural strings: 1 uses the single form, 2 to 4 the middle form, and
		// 0 or 5 and above the last. For example, 3 gives the 2-to-4 text filled with "3".
		if (numSelected == 1)
		{
			return ResourceHelper.getFormattedString(StringIds.IDS_CARD_INSTALLMENT_CHOSEN_ONE, new String[]
			{ String.valueOf(numSelected) });
		}
		else if ((numSelected >= 2) && (numSelected <= 4))
		{
			return ResourceHelper.getFormattedString(StringIds.IDS_CARD_INSTALLMENT_CHOSEN_2_TO_4, new String[]
			{ String.valueOf(numSelected) });
		}
		else
		{
			return ResourceHelper.getFormattedString(StringIds.IDS_CARD_INSTALLMENT_CHOSEN_5_OR_MORE, new String[]
			{ String.valueOf(numSelected) });
		}
	}

	private static String formatTotal(double value)
	{
		return ResourceHelper.getFormattedString(StringIds.IDS_CARD_INSTALLMENT_TOTAL_VALUE, new String[]
		{ AmountFormatter.format(value) });
	}

	@Override
	public final int getWindowId()
	{
		return 260;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		super.onCreateOptionsMenu(menu, inflater);
		// loanForm is null-checked here, since the menu may be built before onViewRefresh has run.
		if (this.loanForm != null && this.loanForm.getSelectedCount() > 0)
		{
			// Item id 200 is the one onOptionsItemSelected matches to send the request.
			menu.add(100, 200, 0, ResourceHelper.getString(StringIds.IDS_CARD_INSTALLMENT_OPTION_ACCEPT));
		}
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem menuitem)
	{
		boolean flag = false;
		switch (menuitem.getItemId())
		{
		case 200:
			ArrayList selectedIds = loanForm.getSelectedIds();
			// Copies the selected keys into a String array, in selection order, for SetKhRequest.
			String[] params = new String[selectedIds.size()];
			for (int i = 0; i < params.length; i++)
			{
				params[i] = (String) selectedIds.get(i);
			}

			SetKhRequest request = new SetKhRequest(loanForm.getParameter(), params);
			// The request reports to the page's controller, whose failure handler was installed in
			// onViewRefresh.
			request.setListenerOnly(loanForm.getController());
			request.start();
			flag = true;
			break;
		default:
			flag = super.onOptionsItemSelected(menuitem);
			break;
		}
		return flag;
	}
}
