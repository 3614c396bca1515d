package eu.pelravex.base.mobilebanking.ui.base.form;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BaseFragment;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.form.items.FormItem;
import eu.pelravex.base.system.exceptions.CodedException;

/**
 * Fragment that shows a form: a header bar, the scrolled body of form items and a footer of
 * buttons. Items added here are also kept by a FormController.
 */
public abstract class BaseFormFragment extends BaseFragment {

	private ViewGroup formView;

	/**
	 * The form layout, placed in the fragment's container when first asked for after the view was
	 * created.
	 */
	protected final ViewGroup getFormView() {
		// When the container has changed, as after the view was recreated, the layout is inflated
		// anew and the old one is dropped.
		if (formView == null || formView.getParent() != container) {
			formView = (ViewGroup) View.inflate(getActivity(), getLayoutId(), null);
			// -1 is MATCH_PARENT, so the form fills the container in both directions.
			container.addView(formView, new RelativeLayout.LayoutParams(-1, -1));
		}
		return formView;
	}

	/**
	 * The form layout is placed before the hooks run, so they find its views.
	 */
	@Override
	public void initControllerView(Bundle savedInstanceState) {
		getFormView();
		super.initControllerView(savedInstanceState);
	}

	/**
	 * The form layout; one of its own must hold the same header, body and footer ids.
	 */
	protected int getLayoutId() {
		return LayoutIds.pelravex_form_base_layout;
	}

	public final ViewGroup getHeaderContainer() {
		// Null when a custom layout lacks this id; the same holds for the body and footer.
		return (ViewGroup) getFormView().findViewById(ViewIds.top_control_bar);
	}

	public final ViewGroup getBodyContainer() {
		return (ViewGroup) getFormView().findViewById(ViewIds.formLinearLayout);
	}

	public final ViewGroup getFooterContainer() {
		return (ViewGroup) getFormView().findViewById(ViewIds.baseform_bottom_control_bar);
	}

	/**
	 * The form's controller.
	 */
	public BaseController getForm() {
		return getController();
	}

	/**
	 * Adds the item's view at the end of the form body.
	 */
	public void addItem(FormItem item) {
		// The view is added even without a FormController, but then the item is not kept across
		// rebuilds.
		getBodyContainer().addView(item.getRootView());
		if (getForm() instanceof FormController)
			((FormController) getForm()).addItem(item);
	}

	/**
	 * Adds a button with the text and click listener to the footer and returns it.
	 */
	public final Button addButton(String text, View.OnClickListener listener) {
		Button button = new Button(getActivity());
		button.setText(text);
		button.setOnClickListener(listener);
		addButtonView(button);
		return button;
	}

	/**
	 * Buttons share the footer's width equally.
	 */
	public final void addButtonView(Button button) {
		// Width 0 with weight 1 splits the footer equally, so three buttons get a third each.
		getFooterContainer().addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
	}

	@Override
	protected void buildContent(BuildReason reason) throws CodedException {
		// Every build, whatever its reason, goes to onStateChanged.
		onStateChanged(reason);
	}

	/**
	 * Brings the form up to date for the reason of the build.
	 */
	protected void onStateChanged(BuildReason reason) {
	}
}
