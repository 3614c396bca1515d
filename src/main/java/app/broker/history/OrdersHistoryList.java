/*
 * Controller for the order history. It requests a "BD" package without an account parameter, and
 * readPage keeps the records of a TradeModule. populate groups them by trade date, with a divider
 * before each new day and one OrderHistoryItem per record. isSearchEmpty lets
 * OrdersHistoryActivity decide whether to close after a details window returns.
 */
package app.broker.history;

import app.config4.DateFormatter;
import gridmodel.DividerItem;
import menu.WindowDescription;
import app.offline.Page;
import app.offline.PackageKey;
import app.trade.TradeModule;
import app.trade.TradeRecord;
import app.util.DateUtils;

import eu.pelravex.mobilebanking.ui.makler.BrokerScreenBase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Date;
import java.util.List;

public final class OrdersHistoryList extends BrokerScreenBase
{

	/**
	 * Null until a TradeModule page arrives; other page types leave it unchanged.
	 */
	private List entries = null;

	public OrdersHistoryList(Bundle arguments)
	{
		super(arguments);
		setRequest(new PackageKey("BD"));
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
			final int entries_count = entries.size();

			for (int i = 0; i < entries_count; i++)
			{
				TradeRecord entry = (TradeRecord) entries.get(i);
				Date date = entry.getTradeDate();
				// a date header goes before the first order of each day
				boolean showSeparator = (i == 0)
						|| !DateUtils.isSameDay(date, ((TradeRecord) entries.get(i - 1)).getTradeDate());

				// Orders without a trade date get no divider.
				if (showSeparator && date != null)
				{
					DividerItem item = new DividerItem(getContext(), null);
					item.setText(DateFormatter.getDateFormat().format(date));
					items.add(item);
				}

				// The item keeps this controller so that its click can launch the details window
				// through it.
				OrderHistoryItem item = new OrderHistoryItem(this, entry);

				items.add(item);
			}
		}
	}

	@Override
	public final void readPage(Page msg)
	{
		if (msg instanceof TradeModule)
		{
			entries = ((TradeModule) msg).getDescriptor().filterToList((byte) 0);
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
