package eu.pelravex.base.mobilebanking.ui.base.form;

import android.os.Bundle;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.form.items.FormItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Controller of a form window; it keeps the form's items across rebuilds of the view.
 */
public abstract class FormController extends BaseController {

	/**
	 * Items stay until clearItems is called; adding the same item twice keeps it twice.
	 */
	private final List<FormItem> items = new ArrayList<FormItem>();

	@Deprecated
	public FormController() {
		super();
	}

	public FormController(Bundle arguments) {
		super(arguments);
	}

	public final void addItem(FormItem item) {
		items.add(item);
	}

	public final List<FormItem> getItems() {
		// Returns the live list, so changes made by the caller reach the controller.
		return items;
	}

	public final void clearItems() {
		items.clear();
	}

	/**
	 * Delivers the messages that wait for the attached view at once.
	 * 
	 * @return true when there were messages to deliver
	 */
	public final boolean postPendingMessages() {
		// Without a view nothing is drained, and the messages keep waiting.
		if (!hasView() || !hasPendingMessages())
			return false;
		drainQueue();
		return true;
	}
}
