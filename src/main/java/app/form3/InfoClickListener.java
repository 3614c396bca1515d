package app.form3;

import android.view.View;

import app.form.actions.ActionDescriptor;
import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.ActionDispatcher;

/**
 * Provides an onClick behavior for a clickable form item.
 */
final class InfoClickListener implements View.OnClickListener
{
	/** Info action. */
	final ActionDescriptor	target;

	/** Item owning this listener */
	final BaseFormItem		field;

	/** Context used when executing the action */
	final ActivityContext	context;

	InfoClickListener(BaseFormItem owner, ActionDescriptor infoAction, ActivityContext window)
	{
		this.field = owner;
		this.target = infoAction;
		this.context = window;
	}

	@Override
	public final void onClick(View ownerView)
	{
		try
		{
			ActionDispatcher.performAction(this.target.createAction(), context.getWindowController());
		}
		catch (Exception ex)
		{
			ErrorReporter.showError(ex, 5225);
		}
	}
}
