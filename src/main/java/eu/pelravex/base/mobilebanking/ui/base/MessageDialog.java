package eu.pelravex.base.mobilebanking.ui.base;

import android.view.View;

import app.resources.StringIds;
import app.util.ResourceHelper;
import eu.pelravex.base.mobilebanking.ui.base.form.items.FormItem;

/**
 * A validation message: its text, the arguments formatted into it and the form item or view it
 * points at. Code 0 marks an error, any other code a warning.
 */
public class MessageDialog {
	private final String message;
	private final Object target;
	private final String[] args;
	/**
	 * Not set anywhere in this class, so getCode() returns 0 for every instance.
	 */
	private int code = 0;
	private Runnable onStop;

	public MessageDialog(String message) {
		// A null target means show() moves no focus.
		this(message, null);
	}

	public MessageDialog(String message, Object target, String... args) {
		this.message = message;
		this.target = target;
		this.args = args;
	}

	public final int getCode() {
		return code;
	}

	/**
	 * Runs once the user has dismissed the shown message.
	 */
	public final void setOnStop(Runnable onStop) {
		this.onStop = onStop;
	}

	public final String getMessage() {
		return message;
	}

	public final Object getTarget() {
		return target;
	}

	/**
	 * The message with its arguments put in by String.format; without arguments the message as it
	 * is.
	 */
	public final String formatMessage() {
		if (args == null || args.length == 0)
			return message;
		// The cast passes each string as its own format argument. With any argument, a literal %
		// in the message must be written %%.
		return String.format(message, (Object[]) args);
	}

	/**
	 * Shows the message in an error dialog of the given window and moves the focus to the item it
	 * points at.
	 */
	public final void show(ActivityContext context) {
		String title = ResourceHelper.getString(StringIds.IDS_ERROR_FORM_TITLE);
		// With onStop set, the dialog gets a listener that runs it. Otherwise a plain message is
		// shown.
		if (onStop != null)
			context.getNavigator().showDialogWithListener(title, formatMessage(), new StopClickListener(onStop));
		else
			context.getNavigator().showMessage(title, formatMessage());
		// A FormItem is refreshed and a View gets focus. Any other target is ignored.
		if (target instanceof FormItem)
			((FormItem) target).refresh();
		else if (target instanceof View)
			((View) target).requestFocus();
	}
}
