package eu.pelravex.mobilebanking.ui.shortcuts;

import android.widget.Toast;

import app.resources.StringIds;
import app.util.ResourceHelper;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.exceptions.ErrorReporter;

import loyalty.LoyaltyCard;

/**
 * Stores checkbox changes into the model under the card's key, keeping the maximum count.
 */
final class ShortcutCheckedHandler implements ShortcutCheckedCallback {

	/** Model that owns the list. */
	final ShortcutListModel model;

	/** Card item shown by the list item. */
	final LoyaltyCard item;

	/**
	 * CTOR
	 * 
	 * @param model
	 *                instance for reference to parent properties
	 * @param item
	 *                checked item
	 */
	ShortcutCheckedHandler(	ShortcutListModel model, LoyaltyCard item ) {
		this.model = model;
		this.item = item;
	}

	/**
	 * Stores the new checked state, limited by the maximum count, then
	 * rebuilds the list and updates the submit button.
	 * 
	 * @param listItem
	 *                instance from the list for reference
	 * @param isChecked
	 *                new checked state
	 */
	@Override
	public final void onItemChecked( ShortcutListItem listItem, boolean isChecked )
	{
		// Update state value in model
		String id = item.getKey();
		int checks = model.countChecked();
		// The current item counts only when it is being checked; unchecking still counts the
		// item's stored state.
		if (isChecked)
		{
			// the item being checked counts as well
			checks++;
		}

		// Same limit rule as ShortcutListModel.toggle, so the click and checkbox paths agree.
		if (checks > model.maxChecked)
		{
			String msg = ResourceHelper.getString(StringIds.IDS_VMB_CHECKABLE_LIST_MAX_ITEM_COUNT_ALREADY_CHECKED);
			Toast.makeText(model.getActivityContext()
					.getContext(), msg, 0)
					.show();
			// The row is reset too, so the next bind draws it unchecked.
			listItem.setChecked(false);
			model.checkedState.put(id, Boolean.FALSE);
		}
		else
		{
			model.checkedState.put(id, isChecked);
		}

		try
		{
			// Rebuilding rebinds every row, which corrects the checkbox the user just changed and
			// updates parent counts.
			model.getListActivity().applyState(BuildReason.Other);
		}
		catch (Exception e)
		{
			ErrorReporter.showError(e, 5227);
		}

		// Runs after the rebuild so the button reflects the final count.
		model.updateSubmitEnabled();
	}
}
