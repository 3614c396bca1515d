/*
 * Controller for the balance-history screen, with the same flow as the account-history list. It
 * requests an "OH" package for the account number passed under "PARAMETR", readPage keeps the
 * entries of an InvoiceNode, and populate lays them out by day. Here each entry becomes a
 * BalanceHistoryItem, which draws its own colours and text.
 */
package app.broker.history;

import app.config4.DateFormatter;
import app.invoice.InvoiceNode;
import app.invoice.InvoiceRecord;
import menu.WindowDescription;
import app.offline.Page;
import app.offline.PackageKey;
import gridmodel.DividerItem;
import app.util.DateUtils;

import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;
import eu.pelravex.mobilebanking.ui.makler.BrokerScreenBase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Date;
import java.util.List;

public final class BalanceHistoryList extends BrokerScreenBase
{

	/**
	 * Null until an InvoiceNode arrives; until then populate adds nothing and isSearchEmpty
	 * returns true.
	 */
	private List entries = null;

	public BalanceHistoryList(Bundle bundle)
	{
		super(bundle);

		String accountNumber = bundle.getString("PARAMETR");
		setRequest(new PackageKey("OH", accountNumber));
	}

	@Override
	public final Intent createIntent(Context context)
	{
		return null;
	}

	@Override
	protected final void populate(List items)
	{
		if (entries != null)
		{
			ActivityContext context = this.getActivityContext();
			int entries_count = entries.size();

			for (int i = 0; i < entries_count; i++)
			{
				InvoiceRecord entry = (InvoiceRecord) entries.get(i);
				Date date = entry.getDue();
				// a date header goes before the first entry of each day
				boolean showSeparator = (i == 0)
						|| !DateUtils.isSameDay(date, ((InvoiceRecord) entries.get(i - 1)).getDue());

				// For three entries dated Mon, Mon, Tue this adds dividers before rows one and
				// three; an entry without a date gets none.
				if (showSeparator && date != null)
				{
					DividerItem item = new DividerItem(context.getContext(), null);
					item.setText(DateFormatter.getDateFormat().format(date));
					items.add(item);
				}

				BalanceHistoryItem item = new BalanceHistoryItem(this, entry);

				items.add(item);
			}
		}
	}

	@Override
	public final void readPage(Page msg)
	{
		if (msg instanceof InvoiceNode)
		{
			// Other page types are ignored and keep any earlier entries.
			entries = ((InvoiceNode) msg).getFields().filterToList((byte) 0);
		}
	}

	@Override
	public final WindowDescription createDataSource()
	{
		return new WindowDescription(230);
	}

	@Override
	public final boolean isSearchEmpty()
	{
		// Empty until a page has been loaded.
		return entries == null || entries.size() == 0;
	}

}
