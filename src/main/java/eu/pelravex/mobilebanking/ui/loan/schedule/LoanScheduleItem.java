package eu.pelravex.mobilebanking.ui.loan.schedule;

import app.config4.CurrencyRegistry;
import app.config4.DateFormatter;
import app.messages2.ViewHelper;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.AmountFormatter;
import app.util.ResourceHelper;
import gridmodel.BaseListItem;

import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;

/**
 * One instalment of the schedule: its due date, amount and currency, and what remains owed after
 * it.
 */
public final class LoanScheduleItem extends BaseListItem {
	protected String paymentDate;
	protected String instalment;
	protected String currency;
	protected String balance;

	public LoanScheduleItem(BaseMobileBankingList parentList, LoanScheduleRecord entry) {
		super(parentList.getActivityContext().getContext(), entry);
		// The instalment and the balance are both formatted with the decimal digits of the row's
		// own currency.
		int decimalDigits = CurrencyRegistry.getInstance().getCurrency(entry.getCurrency()).getDigits();
		this.paymentDate = DateFormatter.getDateFormat().format(entry.getPaymentDate());
		this.instalment = AmountFormatter.format(entry.getInstalment(), decimalDigits);
		this.currency = entry.getCurrency();
		// The balance text carries its label and currency. A search for the label text or the
		// currency code therefore matches every row.
		this.balance = ResourceHelper.getString(StringIds.IDS_SCHEDULE_BALANCE_LABEL) + " "
				+ AmountFormatter.format(entry.getBalance(), decimalDigits) + " " + currency;
	}

	@Override
	protected final void bindViews() {
		ViewHelper.setTextById(itemView, ViewIds.loan_schedule_payment_date, paymentDate);
		ViewHelper.setTextById(itemView, ViewIds.loan_schedule_next_installment_amount, instalment);
		ViewHelper.setTextById(itemView, ViewIds.loan_schedule_currency, currency);
		ViewHelper.setTextById(itemView, ViewIds.loan_schedule_balance, balance);
	}

	@Override
	public final boolean matchesQuery(String string) {
		// The search runs on the formatted texts, not the raw values, so a query must match the
		// date and amount as displayed.
		return containsAny(string, paymentDate, instalment, currency, balance);
	}

	@Override
	protected final int getLayoutRes() {
		return LayoutIds.loan_schedule_list_item;
	}
}
