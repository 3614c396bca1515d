/*
 * Controls the installment list. It requests data keyed by "KH" and the PARAMETR argument, keeps
 * the record set handed to readPage, and in populate turns that set into date headers and
 * InstallmentLoanItem rows. It also owns the user's selection as two parallel lists of secondary
 * keys and amounts, plus a cached count and total. toggleSelection recomputes these and announces
 * the change to the view with message code 100. selectedIndex stores a page number so that
 * refreshSelection can reload that page.
 */
package eu.pelravex.mobilebanking.ui.cards.credit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.checking.SecondaryContainer;
import app.checking.SecondaryDetailType;
import app.checking.SecondaryRecord;
import app.config4.DateFormatter;
import app.offline.PackageKey;
import app.offline.Page;
import app.util.DateUtils;
import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;
import eu.pelravex.mobilebanking.ui.list.PagedListPage;
import gridmodel.DividerItem;
import menu.WindowDescription;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class InstallmentLoanPage extends PagedListPage
{
	protected SecondaryDetailType detailType;

	protected boolean checkable = true;
	private String parameter;
	private int selectedCount = 0;
	private int selectedIndex = -1;
	/**
	 * selectedIds and selectedAmounts are parallel: the same index holds one installment's key and
	 * its amount, so they are always added to and removed from together.
	 */
	protected ArrayList selectedIds = new ArrayList();
	protected ArrayList selectedAmounts = new ArrayList();
	private double selectedTotal = 0d;

	public InstallmentLoanPage(Bundle args)
	{
		super(args);
		this.parameter = args.getString("PARAMETR");
		setRequest(new PackageKey("KH", parameter));
	}

	protected final void refreshSelection()
	{
		try
		{
			// Reloads the page number last stored by recordSelectedIndex; failures are only
			// printed.
			loadPage(selectedIndex);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	protected final boolean isCheckable()
	{
		return checkable;
	}

	protected final ArrayList getSelectedIds()
	{
		return selectedIds;
	}

	protected final String getParameter()
	{
		return parameter;
	}

	protected final int getSelectedCount()
	{
		return selectedCount;
	}

	protected final double getSelectedTotal()
	{
		return selectedTotal;
	}

	@Override
	@Deprecated
	public final Intent createIntent(Context context)
	{
		return null;
	}

	protected final void toggleSelection(String id, double amount)
	{
		int index = -1;
		// A key that is already present is deselected, and any other key is appended. For example,
		// toggling A with 10.0, then B with 5.5, then A again leaves ids [B], amounts [5.5], a
		// total of 5.5 and a count of 1.
		if ((index = selectedIds.indexOf(id)) >= 0)
		{
			selectedIds.remove(index);
			selectedAmounts.remove(index);
		}
		else
		{
			selectedIds.add(id);
			selectedAmounts.add(Double.valueOf(amount));
		}
		// The total is summed afresh over every stored amount rather than adjusted by the toggled
		// one, so it always matches the list.
		selectedTotal = 0d;
		for (Iterator iterator = selectedAmounts.iterator(); iterator.hasNext();)
		{
			selectedTotal += ((Double) iterator.next()).doubleValue();
		}
		selectedCount = selectedIds.size();

		try
		{
			// Code 100 is handled by InstallmentLoanView.receiveMessage, which refreshes the
			// header count and total, the show-checked button and the options menu.
			sendCode(100);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	@Override
	protected final void populate(List items)
	{
		// Nothing is added until readPage has stored a record set.
		if (detailType != null)
		{
			ActivityContext activityContext = getActivityContext();

			int number = detailType.size();
			int last = number - 1;
			for (int i = 0; i < number; i++)
			{
				SecondaryRecord item = (SecondaryRecord) detailType.getRow(i);
				Date dt = item.getStartDate();

				// a date header starts every group of records from the same day
				boolean headerVisible = false;
				if (i == 0)
				{
					headerVisible = true;
				}
				else
				{
					Date dt0 = ((SecondaryRecord) detailType.getRow(i - 1)).getStartDate();
					if (!DateUtils.isSameDay(dt, dt0))
					{
						headerVisible = true;
					}
				}

				if (headerVisible)
				{
					DividerItem subHeader = new DividerItem(activityContext.getContext(), null);
					subHeader.setText(DateFormatter.getDateFormat().format(dt));
					items.add(subHeader);
				}

				// The flag is taken from hasPageInfo for each row built and passed to the item,
				// which shows its checkbox only when it is true.
				this.checkable = hasPageInfo();
				InstallmentLoanItem listItem = new InstallmentLoanItem(this, item, checkable);
				// Rows rebuilt after paging or a reload get their checked state back from
				// selectedIds.
				listItem.setChecked(selectedIds.contains(item.getSecondaryKey()));
				// The top divider is hidden under a date header, and the bottom divider shows only
				// on the last row. For example, with rows from days D1, D1, D2, rows 0 and 2 get
				// headers, and only row 2 shows its bottom divider.
				listItem.getDividers().setPrimaryVisible(!headerVisible);
				listItem.getDividers().setSecondaryVisible(i == last);
				items.add(listItem);
			}
		}
	}

	@Override
	public final void readPage(Page newPage)
	{
		// Pages of any other type are ignored and leave the previous record set in place.
		if (newPage instanceof SecondaryContainer)
		{
			this.detailType = ((SecondaryContainer) newPage).getDetailType();
		}
	}

	protected final void setCheckable(boolean checkable)
	{
		this.checkable = checkable;
	}

	@Override
	public final WindowDescription createDataSource()
	{
		return new WindowDescription(28);
	}

	protected final void recordSelectedIndex()
	{
		// pageNumber is inherited from PagedListPage; refreshSelection reloads this page.
		selectedIndex = pageNumber;
	}
}
