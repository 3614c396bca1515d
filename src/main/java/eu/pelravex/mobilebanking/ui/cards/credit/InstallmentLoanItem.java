/*
 * Represents one installment record as a selectable list row. The constructor copies name, label,
 * reference and amount from the record and prepares the formatted amount text and a divider
 * helper. bindViews later pushes these values into the inflated row and wires the checkbox to an
 * InstallmentItemCheckListener, which reports each toggle back to the owning InstallmentLoanPage.
 * A click anywhere on the row is forwarded to the checkbox, so both kinds of tap go through the
 * same listener.
 */
package eu.pelravex.mobilebanking.ui.cards.credit;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import app.checking.SecondaryRecord;
import app.messages2.ViewHelper;
import app.messages2.ViewVisibility;
import app.resources.AttrIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.util.AmountFormatter;
import gridmodel.BaseListItem;

public final class InstallmentLoanItem extends BaseListItem
{
	protected SecondaryRecord installment;
	protected String operation;
	protected String description;
	protected String amountText;
	protected String dateText;

	protected double amount;
	protected InstallmentLoanPage loanPage;
	private boolean selectable = true;
	private CheckBox checkBox;
	private CompoundButton.OnCheckedChangeListener checkListener;
	private ViewVisibility dividers;

	/**
	 * selectable decides whether bindViews shows and wires the checkbox; InstallmentLoanPage
	 * passes its checkable flag here.
	 */
	public InstallmentLoanItem(InstallmentLoanPage loanPage, SecondaryRecord installment, boolean selectable)
	{
		super(loanPage.getActivityContext().getContext(), installment);
		this.loanPage = loanPage;
		this.installment = installment;

		this.operation = installment.getName();
		this.description = installment.getLabel();
		this.dateText = installment.getReference();
		this.amount = installment.getAmount();
		
		int currencyIndex = installment.lookupReferenceIndex();
		this.amountText = AmountFormatter.format(amount, currencyIndex);

		dividers = new ViewVisibility(ViewIds.installment_loan_top_divider, ViewIds.installment_loan_bottom_divider);

		amountText = AmountFormatter.formatWithCurrency(amount, dateText);
		this.selectable = selectable;
		this.checkListener = new InstallmentItemCheckListener(this);
		
	}

	@Override
	protected final int getLayoutRes()
	{
		return LayoutIds.card_loan_list_item;
	}

	@Override
	protected final void bindViews()
	{
		ViewHelper.setTextById(itemView, ViewIds.installment_loan_list_item_operation, operation);
		this.helper.setAmountText(itemView, ViewIds.installment_loan_list_item_amount, this.amount, amountText, AttrIds.green, AttrIds.red);
		ViewHelper.setTextById(itemView, ViewIds.installment_loan_list_item_description, description);

		checkBox = (CheckBox) itemView.findViewById(ViewIds.installment_loan_checkbox);
		// The listener is detached before setChecked, so restoring a recycled row's stored state
		// does not fire InstallmentItemCheckListener and toggle the page's selection a second
		// time.
		checkBox.setOnCheckedChangeListener(null);

		int visibility = View.GONE;
		if (selectable)
		{
			visibility = View.VISIBLE;
		}
		itemView.findViewById(ViewIds.installment_loan_checkbox).setVisibility(visibility);

		if (selectable)
		{
			// checked was set by populate from the page's selected ids, so the box reflects the
			// selection kept on the page, not the view's previous contents.
			checkBox.setChecked(checked);
			checkBox.setOnCheckedChangeListener(checkListener);
		}
		

		// Applies the divider visibility that populate configured through getDividers.
		dividers.applyPrimary(itemView);
	}

	@Override
	public final boolean matchesQuery(String query)
	{
		// Every row matches any query, so filtering never hides installments.
		return true;
	}
	
	boolean checked = false;

	protected final void setChecked(boolean isChecked)
	{
		this.checked = isChecked;
	}

	public final ViewVisibility getDividers()
	{
		return dividers;
	}

	@Override
	public final void onItemClick(AdapterView parent, View v, int position, long id)
	{
		// Routes a row click through the checkbox, so its listener updates the page exactly as a
		// direct tap would. checkBox is only assigned in bindViews, so this relies on the row
		// having been bound.
		checkBox.performClick();
	}
}
