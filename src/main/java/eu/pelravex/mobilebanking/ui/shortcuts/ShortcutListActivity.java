/*
 * Fragment screen for picking shortcuts, backed by a ShortcutListModel created as its controller.
 * Each view refresh adds a confirm button whose listener calls the model's submit, content builds
 * set the title from the model once known, and item clicks toggle the clicked key in the model and
 * rebuild the screen.
 */
package eu.pelravex.mobilebanking.ui.shortcuts;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import app.resources.StringIds;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.list.AbstractMenuListFragment;

import loyalty.LoyaltyCard;

public class ShortcutListActivity
		extends
		AbstractMenuListFragment {
	private Button okButton;

	@Override
	public final int getWindowId()
	{
		return -119;
	}

	@Override
	protected final void onViewRefresh(	boolean initialize )
			throws CodedException
	{
		super.onViewRefresh(initialize);
		// Runs on every refresh, so okButton always holds the most recently added button.
		okButton = addConfirmButton(getString(StringIds.IDS_OK), new ShortcutListOkListener(this));
	}

	@Override
	public final boolean isDismissible()
	{
		return false;
	}

	@Override
	protected final BaseController createController(	Bundle savedInstanceState )
	{
		return new ShortcutListModel(savedInstanceState);
	}

	@Override
	protected final void buildContent(	BuildReason reason )
			throws CodedException
	{
		super.buildContent(reason);
		String title = ((ShortcutListModel) getModel()).getTitle();
		// getTitle is null until showForm has found the selected shortcut, so the default title
		// stays.
		if (title != null)
		{
			setTitleText((CharSequence) title);
		}

	}

	@Override
	public void onItemClick(	AdapterView parent,
								View view,
								int position,
								long id )
	{
		LoyaltyCard item = (LoyaltyCard) parent.getItemAtPosition(position);
		String key = item.getKey();

		// if item was expanded or checked confirm and rebuild content.
		if (((ShortcutListModel) getModel()).toggle(key))
		{
			try
			{
				// Rebuilt only for keys the model knows.
				buildScreen(BuildReason.Other);
			}
			catch (Exception e)
			{
				ErrorReporter.showError(e, 5226);
			}
		}
	}
}
