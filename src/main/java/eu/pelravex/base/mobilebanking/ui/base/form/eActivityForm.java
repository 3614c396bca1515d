package eu.pelravex.base.mobilebanking.ui.base.form;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import eu.pelravex.base.mobilebanking.ui.base.eActivity;
import eu.pelravex.base.mobilebanking.ui.base.form.items.FormItem;

/**
 * Activity that shows a form: a top bar, the scrolled body of form items and a bottom bar of
 * buttons. The form layout is set each time the view is refreshed, so the form is built anew.
 */
@Deprecated
public abstract class eActivityForm extends eActivity {

	@Override
	protected void onViewRefresh(boolean flag) {
		// The layout is set before the super call, so the refresh hooks get a fresh, empty form.
		// Item views added before are gone.
		setContentView(LayoutIds.pelravex_form_base_layout);
		super.onViewRefresh(flag);
	}

	public final ViewGroup getTopControlBar() {
		return (ViewGroup) findViewById(ViewIds.top_control_bar);
	}

	public final ViewGroup getFormLayout() {
		return (ViewGroup) findViewById(ViewIds.formLinearLayout);
	}

	public final ViewGroup getBottomControlBar() {
		return (ViewGroup) findViewById(ViewIds.baseform_bottom_control_bar);
	}

	/**
	 * Adds the item's view at the end of the form body.
	 */
	public void addItem(FormItem item) {
		getFormLayout().addView(item.getRootView());
		// Only a FormController keeps the item; otherwise it lives in the view alone.
		if (getController() instanceof FormController)
			((FormController) getController()).addItem(item);
	}

	/**
	 * Adds a button with the text and click listener to the bottom bar and returns it.
	 */
	public final Button addButton(String text, View.OnClickListener listener) {
		Button button = new Button(this);
		button.setText(text);
		button.setOnClickListener(listener);
		addButtonView(button);
		return button;
	}

	/**
	 * Buttons share the bar's width equally.
	 */
	public final void addButtonView(Button button) {
		// Width 0 with weight 1 splits the bar equally among the buttons.
		getBottomControlBar().addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
	}
}
