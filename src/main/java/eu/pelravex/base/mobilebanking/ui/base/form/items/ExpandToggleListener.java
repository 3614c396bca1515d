package eu.pelravex.base.mobilebanking.ui.base.form.items;

import android.view.View;

/**
 * Toggles the item's expanded flag from the indicator icon. Expanding reveals the error or warning
 * text and the instruction when present; collapsing animates out whichever of the two views exist.
 */
final class ExpandToggleListener implements View.OnClickListener
{
	final FormItem item;
	
	ExpandToggleListener(FormItem item)
	{
		this.item = item;
	}

	public final void onClick(View v)
	{
		item.expanded = !item.expanded;
		if(item.expanded)
		{
			if(item.hasError || (item.hasWarning && item.errorView != null))
				item.showErrorMessage();
			if(item.hasInstruction && item.instructionView != null)
				item.showInstructionMessage();
		}
		else
		{
			if(item.instructionView != null)
				item.hideInstructionMessage();
			if(item.errorView != null)
				item.hideErrorMessage();
		}
	}
	
}
