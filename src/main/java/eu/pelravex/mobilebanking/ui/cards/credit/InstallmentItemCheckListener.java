/*
 * Relays a checkbox change on one installment row: it stores the new state on the item, then has
 * the owning page toggle that installment's key and amount in its running selection.
 */
package eu.pelravex.mobilebanking.ui.cards.credit;

import android.widget.CompoundButton;

final class InstallmentItemCheckListener implements CompoundButton.OnCheckedChangeListener
{
	final InstallmentLoanItem item;

	InstallmentItemCheckListener(InstallmentLoanItem loanItem)
	{
		super();
		this.item = loanItem;
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundbutton, boolean isChecked)
	{
		this.item.checked = isChecked;
		this.item.loanPage.toggleSelection(this.item.installment.getSecondaryKey(), this.item.amount);
	}
}
