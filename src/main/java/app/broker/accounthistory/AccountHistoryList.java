/*
 * Controller behind the account-history screen. The constructor requests an "OH" package keyed by
 * the account number from the "PARAMETR" argument. readPage stores the entries of an incoming
 * InvoiceNode, and populate turns them into rows grouped by day, each coloured by the sign of its
 * amount. isSearchEmpty and populate both read the state that readPage leaves.
 */
package app.broker.accounthistory;

import app.config4.DateFormatter;
import app.invoice.InvoiceNode;
import app.invoice.InvoiceRecord;
import menu.WindowDescription;
import app.offline.Page;
import app.offline.PackageKey;
import gridmodel.DividerItem;
import gridmodel.TripleLineIconListItem;
import app.resources.AttrIds;
import app.util.AmountFormatter;
import app.util.DateUtils;
import app.util.ResourceHelper;

import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;
import eu.pelravex.mobilebanking.ui.makler.BrokerScreenBase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Date;
import java.util.List;

public final class AccountHistoryList extends BrokerScreenBase
{

	/**
	 * Stays null until readPage receives an InvoiceNode; populate adds nothing while it is null.
	 */
	private List entries = null;

	public AccountHistoryList(final Bundle bundle)
	{
		super(bundle);

		String accountNumber = bundle.getString("PARAMETR");
		setRequest(new PackageKey("OH", accountNumber));
	}

	@Override
	public final Intent createIntent(final Context context)
	{
		return null;
	}

	@Override
	protected final void populate(final List items)
	{
		if (entries != null)
		{
			final ActivityContext context = this.getActivityContext();
			final int entries_count = entries.size();
			for (int i = 0; i < entries_count; i++)
			{
				InvoiceRecord entry = (InvoiceRecord) entries.get(i);
				Date date = entry.getDue();
				// a date header goes before the first entry of each day
				boolean showSeparator = (i == 0)
						|| !DateUtils.isSameDay(date, ((InvoiceRecord) entries.get(i - 1)).getDue());

				// A missing due date suppresses the divider even when the day changes.
				if (showSeparator && date != null)
				{
					DividerItem item = new DividerItem(context.getContext(), null);
					item.setText(DateFormatter.getDateFormat().format(date));
					items.add(item);
				}

				TripleLineIconListItem item = new TripleLineIconListItem(this.getActivityContext().getContext(), entry, false);

				int icon;

				// Zero counts as incoming: an amount of 0.00 is drawn green with the up arrow,
				// while -15.00 gets the red colour and the down arrow.
				if (entry.getAmount() >= 0)
				{
					item.setCenterColor(ResourceHelper.getThemeColor(getContext(),
							AttrIds.detail_list_item_green));
					icon = AttrIds.ic_history_arrow_up;
				}
				else
				{
					item.setCenterColor(ResourceHelper.getThemeColor(getContext(),
							AttrIds.detail_list_item_red));
					icon = AttrIds.ic_history_arrow_down;
				}

				item.setIcon(ResourceHelper.getThemeResourceId(getContext(), icon));
				item.setLeftText(entry.getCustomer());
				// The amount is shown with two decimals; the right column shows the record's
				// getTax value as it is.
				item.setCenterText(AmountFormatter.format(entry.getAmount(), 2));
				item.setRightText(entry.getTax());

				items.add(item);
			}
		}
	}

	@Override
	public final void readPage(final Page msg)
	{
		if (msg instanceof InvoiceNode)
		{
			// Any other page type leaves entries unchanged, so an earlier load stays in place.
			entries = ((InvoiceNode) msg).getFields().filterToList((byte) 0);
		}
	}

	@Override
	public final WindowDescription createDataSource()
	{
		return new WindowDescription(229);
	}

	@Override
	public final boolean isSearchEmpty()
	{
		// Empty until readPage has loaded entries.
		return entries == null || entries.size() == 0;
	}

}
