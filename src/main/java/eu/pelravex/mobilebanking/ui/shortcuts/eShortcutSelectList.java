/*
 * Activity list where the user picks shortcuts, with a ShortcutListModel as its controller. Item
 * clicks toggle the key in the model and rerun onStateChanged, which refreshes the title; the
 * bottom OK button calls the model's submit, and the model's updateSubmitEnabled calls
 * setOkEnabled to gate it on the minimum count.
 */
package eu.pelravex.mobilebanking.ui.shortcuts;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import app.resources.StringIds;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.list.eMobileBankingList;

import loyalty.LoyaltyCard;

/**
 * List for selecting shortcuts.
 */
public class eShortcutSelectList
		extends
		eMobileBankingList {

	/** Button to confirm the operation. Cached and enabled/disabled if count of checked items is smaller than minimum allowed. */
	private Button okButton;

	@Override
	protected final boolean isRefreshEnabled()
	{
		return false;
	}

	public final ShortcutListModel getModel()
	{
		// Throws ClassCastException if the controller is another type.
		return (ShortcutListModel) getListController();
	}

	/**
	 * @param inp
	 */
	@Override
	protected final void onStateChanged( BuildReason inp )
	{
		super.onStateChanged(inp);
		String summary = ((ShortcutListModel) getListController())
				.getTitle();
		if (summary != null)
		{
			setTitle(summary);
		}
	}

	@Override
	protected final void onViewRefresh( boolean inp )
	{
		super.onViewRefresh(inp);
		// Each refresh adds a new button and setOkEnabled then acts on this latest one.
		okButton = addBottomButton(getString(StringIds.IDS_MESSAGE_OK), new SelectListOkListener(this));
	}

	public final void setOkEnabled( boolean enabled )
	{
		// Before the first refresh there is no button and the call is ignored.
		if (okButton != null)
		{
			okButton.setEnabled(enabled);
		}
	}

	@Override
	public final int getWindowId()
	{
		return -119;
	}

	@Override
	protected final boolean hasSearchButton()
	{
		return false;
	}

	@Override
	public void onItemClick( AdapterView<?> parent,
								View view,
								int position,
								long id )
	{
		LoyaltyCard item = (LoyaltyCard) parent.getItemAtPosition(position);
		String key = item.getKey();

		// if item was expanded or checked confirm and rebuild content.
		if (((ShortcutListModel) getListController()).toggle(key))
		{
			try
			{
				// Rebuild goes through onStateChanged so the title is set again too.
				onStateChanged(BuildReason.Other);
			}
			catch (Exception e)
			{
				ErrorReporter.showError(e, 5226);
			}
		}
	}
}
