/*
 * Narrows the installment list to the checked rows. It clears checkable on the page, then
 * refreshes a "KH" request for the page's parameter carrying the selected keys joined with "_",
 * and sends the results to the list controller. InstallmentLoanView.handleBack undoes the
 * narrowing.
 */
package eu.pelravex.mobilebanking.ui.cards.credit;

import android.view.View;

import app.offline.PackageKey;
import app.query.QueryCollection;
import codec.DelimitedList;
import converters.ItemConverter;

final class ShowCheckedClickListener implements View.OnClickListener
{
	final InstallmentLoanView loanView;

	ShowCheckedClickListener(InstallmentLoanView view)
	{
		this.loanView = view;
	}

	@Override
	public final void onClick(View view)
	{
		loanView.loanForm.setCheckable(false);
		QueryCollection collection = new QueryCollection();
		PackageKey request = new PackageKey("KH", loanView.loanForm.getParameter());

		DelimitedList idsSeparated = new DelimitedList("_", loanView.loanForm.getSelectedIds());
		request.putValue(new ItemConverter(2), idsSeparated);

		collection.setListenerOnly(loanView.getListScreen().getController());
		collection.insertItem(request);

		try
		{
			collection.refresh(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
