/*
 * Form row holding a label and an eSpinner whose entries are LabeledValue pairs kept in a
 * SpinnerItemAdapter. The adapter's showPrompt flag drives most reads: while it is on,
 * getSelectedPosition returns -1, getValue and getSelectedItemValue return null, and isMandatory
 * is false. Selection events go through SpinnerSelectionListener, which marks the item changed,
 * forwards the event to userSelectionListener and reruns validate, storing the result as the
 * item's state. validate walks the ItemValidator list in items; when that list is null it returns
 * null without calling applyState.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;
import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import eu.pelravex.base.mobilebanking.ui.base.widget.eSpinner;

import java.util.Iterator;
import java.util.List;

public final class SpinnerFormItem extends FormItem {
	eSpinner spinner;
	private SpinnerItemAdapter adapter;
	private TextView rightTextView;
	/**
	 * Entry with an empty label and a null value, created once per item.
	 */
	public final LabeledValue emptyItem;
	/**
	 * Text that SpinnerItemAdapter.getView shows in the closed spinner while showPrompt is on.
	 */
	String promptText;
	/**
	 * Last index passed to setSelectedIndex. SpinnerSelectionListener calls notifyChanged only for
	 * a position that differs from it.
	 */
	int selectedIndex;
	AdapterView.OnItemSelectedListener userSelectionListener;
	/**
	 * Raw list of ItemValidator objects read by validate; null means no validation.
	 */
	protected List items;
	/**
	 * Created with the item; validate runs it only once it is in items.
	 */
	protected RequiredSpinnerValidator requiredValidator = new RequiredSpinnerValidator(this);

	public SpinnerFormItem(ActivityContext host, int labelId, int id) {
		this(host, host.getContext().getString(labelId), id, LayoutIds.pelravex_item_spinner);
	}

	public SpinnerFormItem(ActivityContext host, String label, int id) {
		this(host, label, id, LayoutIds.pelravex_item_spinner);
	}

	private SpinnerFormItem(ActivityContext host, String label, int id, int layout) {
		super(host, label, id, layout);
		this.emptyItem = new LabeledValue("", null);
		this.adapter = new SpinnerItemAdapter(this, host.getContext());
		this.label = label;
		this.selectedIndex = 0;
		this.valueView = (TextView) rootView.findViewById(ViewIds.item_spinner_text_view);
		this.valueView.setText(this.label);

		this.spinner = (eSpinner) rootView.findViewById(ViewIds.item_spinner_spinner);
		// The spinner takes the item id, so this id identifies the spinner view itself.
		this.spinner.setId(this.id);
		// A null or empty label leaves the spinner's own prompt untouched.
		if (this.label != null && this.label.length() > 0) {
			this.spinner.setPrompt(this.label);
		}
		this.spinner.setAdapter(this.adapter);
		this.spinner.setOnItemSelectedListener(new SpinnerSelectionListener(this));
	}

	public final void setPrompt(int id) {
		// The string resource is resolved now; the adapter shows it only while showPrompt is on.
		this.promptText = this.host.getContext().getString(id);
	}

	public final void addItem(int labelId, Object value) {
		adapter.add(new LabeledValue(this.host.getContext().getString(labelId), value));
	}

	public final void setItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
		this.userSelectionListener = listener;
	}

	public final void addItem(LabeledValue item) {
		this.adapter.add(item);
	}

	/**
	 * Only replaces the prompt text. The closed spinner shows it once the adapter rebuilds its
	 * view, as setShowPrompt forces.
	 */
	public final void showWarning(String text) {
		this.promptText = text;
	}
	
	public final void addItem(String label, Object value) {
		adapter.add(new LabeledValue(label, value));
	}

	@Override
	public final void setEnabled(boolean enabled) {
		this.spinner.setEnabled(enabled);
	}

	public final LabeledValue getItem(int index) {
		return (LabeledValue) adapter.getItem(index);
	}

	public final void clear() {
		// Removes all entries but leaves selectedIndex and the showPrompt flag unchanged.
		this.adapter.clear();
	}

	@Override
	public final String getValue() {
		// -1 here means the prompt is showing, not that the spinner has no selection.
		if (getSelectedPosition() == -1) {
			return null;
		}
		LabeledValue selectedItem = (LabeledValue) this.spinner.getSelectedItem();

		if (selectedItem != null) {
			// Returns the entry's label text, not its value; getSelectedItemValue returns the
			// value.
			return selectedItem.getName().toString();
		}
		return null;

	}

	public final boolean isEmpty() {
		return this.adapter.isEmpty();
	}

	@Override
	public final void refresh() {
		this.spinner.requestFocus();
	}

	public final void setSelectedIndex(int index) {
		// Recording the index lets SpinnerSelectionListener skip notifyChanged when this same
		// position is reported.
		this.spinner.setSelection(index);
		this.selectedIndex = index;
	}

	@Override
	public final boolean isMandatory() {
		// True whenever no prompt is shown, whether or not any entries exist.
		return !this.adapter.isShowPrompt();
	}

	public final eSpinner getSpinner() {
		return this.spinner;
	}

	public final void setRightText(String text) {
		this.rightTextView = (TextView) rootView.findViewById(ViewIds.item_spinner_right_text_view);
		this.rightTextView.setVisibility(View.VISIBLE);
		this.rightTextView.setText(text);
	}

	public final boolean isEnabled() {
		return this.spinner.isEnabled();
	}

	public final int getSelectedPosition() {
		// Example: with showPrompt on and the spinner at position 2, this returns -1.
		if (this.adapter.isShowPrompt()) {
			return -1;
		}
		return this.spinner.getSelectedItemPosition();
	}

	public final Object getSelectedItemValue() {
		int selectedPosition = getSelectedPosition();
		Object value = null;
		// The bound check covers a position left over after clear has emptied the adapter.
		if (selectedPosition != -1 && selectedPosition < this.adapter.getCount()) {
			LabeledValue item = (LabeledValue) this.adapter.getItem(selectedPosition);
			if (item != null) {
				value = item.getValue();
			}
		}
		return value;
	}

	@Override
	public final FormItemType getType() {
		return FormItemType.FormItem_Spinner;
	}

	public final AdapterView.OnItemSelectedListener getItemSelectedListener() {
		return userSelectionListener;
	}

	public final SpinnerItemAdapter getAdapter() {
		return adapter;
	}

	public final MessageDialog validate() {
		MessageDialog state = null;
		if (items != null) {
			// A code-0 result stops the scan at once. A code-1 result is kept only if nothing was
			// stored before it, and other codes are ignored. Example: [code 1 A, code 0 B] gives
			// B; [code 1 A, code 1 C] gives A.
			for (Iterator iterator = items.iterator(); iterator.hasNext();) {
				ItemValidator validator = (ItemValidator) iterator.next();
				MessageDialog newState = validator.validate();
				if (newState != null) {
					if (newState.getCode() == 0) {
						state = newState;
						break;
					} else if (newState.getCode() == 1 && state == null) {
						state = newState;
					}
				}
			}
			// applyState receives null when no validator reported anything.
			applyState(state);
			return state;
		}
		return null;
	}
}
