/*
 * One order basket row built on the triple-line item. The constructor fills the left, centre,
 * right and middle texts through the base setters and precomputes a labelled status line and an
 * optional labelled date line. bindViews adds a checkbox that is shown only in selection mode,
 * plus the 4th and 5th lines. OrdersBasketPanel.populate sets selectionMode and selected before
 * the row is bound, and matchesQuery extends the base search with the status and date texts.
 */
package eu.pelravex.mobilebanking.ui.ordersbasket;

import app.balance.BalanceRecord;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.AmountFormatter;
import app.util.DateFormatter;
import app.util.StringUtils;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;

import gridmodel.TripleLineIconListItem;

import java.util.Date;

public final class OrdersBasketListItem extends TripleLineIconListItem {

	/**
	 * Both flags are only stored by their setters and read in bindViews, so a change shows after
	 * the next rebuild.
	 */
	private boolean selectionMode = false;
	private boolean selected = false;

	BalanceRecord orderItem;
	private String code;
	private String statusText;
	private String dateText;
	private BaseMobileBankingList list;

	public OrdersBasketListItem(BaseMobileBankingList p_list, BalanceRecord p_item) {
		super(p_list.getActivityContext().getContext(), p_item, false);
		code = p_item.getAccountNumber();
		orderItem = p_item;
		list = p_list;
		double balance = orderItem.getBalance();

		if (StringUtils.isNotEmpty(orderItem.getAccountType()))
			setLeftText(orderItem.getAccountType());
		else
			setLeftText(" ");

		if (!Double.isNaN(balance)) {
			setCenterText(AmountFormatter.format(balance, 2));
		}

		setRightText(orderItem.getSubtype());
		// A null or empty currency is passed on unchanged, so no bare label appears. Otherwise the
		// label is prefixed, so a value X becomes "<contractor label>: X".
		if (StringUtils.isNullOrEmpty(orderItem.getCurrency())) {
			setMiddleText(orderItem.getCurrency());
		} else
			setMiddleText(context.getString(StringIds.IDS_ORDER_BASKET_CONTRACTOR)
					+ ": "
					+ orderItem.getCurrency());

		String acctno = orderItem.getAccountNumber();

		String status = orderItem.getLabel();
		// Both branches give a non-empty text, with "-" standing in for a missing label, so
		// bindViews always shows the 4th line.
		if (StringUtils.isNotEmpty(status)) {
			statusText = context.getString(StringIds.IDS_ORDER_BASKET_STATUS) + ": " + status;
		} else {
			statusText = context.getString(StringIds.IDS_ORDER_BASKET_STATUS) + ": -";
		}

		Date date = orderItem.getCloseDate();
		if (date != null) {
			java.text.DateFormat dateFormat = app.config4.DateFormatter.getDateFormat();

			dateText = context.getString(StringIds.ID_ORDER_BASKET_DATE)
					+ ": "
					+ DateFormatter.format(date, dateFormat);
		} else {
			// With no close date the date text is empty, so bindViews leaves the 5th line
			// untouched.
			dateText = "";
		}
	}

	@Override
	protected final void bindViews() {
		super.bindViews();

		// GONE rather than INVISIBLE, so outside selection mode the checkbox takes no space in the
		// row.
		if (selectionMode) {
			itemView
					.findViewById(ViewIds.triple_line_icon_text_list_item_checkbox)
					.setVisibility(View.VISIBLE);
		} else {
			itemView
					.findViewById(ViewIds.triple_line_icon_text_list_item_checkbox)
					.setVisibility(View.GONE);
		}
		// selected mirrors the record's active flag at populate time, so toggling a record needs a
		// rebuild before the box changes.
		boolean checked = selected;
		CheckBox checkbox =
				(CheckBox) itemView.findViewById(ViewIds.triple_line_icon_text_list_item_checkbox);
		checkbox.setChecked(checked);

		String tmpText = statusText;
		if (StringUtils.isNotEmpty(tmpText)) {
			TextView view =
					(TextView) itemView.findViewById(ViewIds.triple_line_icon_text_list_item_4th_line);
			view.setVisibility(View.VISIBLE);
			view.setText(tmpText);
		}

		tmpText = dateText;
		// An empty date text skips this block, leaving the 5th line as the layout or an earlier
		// bind left it.
		if (StringUtils.isNotEmpty(tmpText)) {
			TextView view =
					(TextView) itemView.findViewById(ViewIds.triple_line_icon_text_list_item_5th_line);
			view.setVisibility(View.VISIBLE);
			view.setText(tmpText);
		}
	}

	@Override
	public final boolean matchesQuery(String p_queryText) {
		if (super.matchesQuery(p_queryText)) {
			return true;
		} else {
			// This is a case-insensitive fallback after the base match. The texts include their
			// labels, so a query that matches the status label text matches every row.
			p_queryText = p_queryText.toLowerCase();
			if ((dateText != null && dateText.toLowerCase().contains(p_queryText))
					|| statusText != null && statusText.toLowerCase().contains(p_queryText)) {
				return true;
			}
			return false;
		}
	}

	@Override
	protected final int getLayoutRes() {
		// Same layout resource as the operation history rows.
		return LayoutIds.orders_basket_list_item;
	}

	public final void setSelectionMode(boolean p_select) {
		selectionMode = p_select;
	}

	public final void setSelected(boolean p_select) {
		selected = p_select;
	}
}
