package eu.pelravex.base.mobilebanking.ui.base;

import android.view.View;

import eu.pelravex.base.mobilebanking.ui.base.form.items.FormItem;

/**
 * The first failed check of a form: its message and the field it points at. Where the field
 * names the view to focus, that view is the target.
 */
public class ValidationError extends MessageDialog {
	public ValidationError(String message, Object field) {
		super(message, field);
	}

	/**
	 * A message naming its field ("%s") gets the field's label.
	 */
	public ValidationError(String message, Object field, View focusView) {
		// Always one format argument, the label or "" for a non-FormItem field. A non-null
		// focusView replaces field as the target.
		super(message, focusView != null ? focusView : field, field instanceof FormItem ? ((FormItem) field).getLabel() : "");
	}
}
