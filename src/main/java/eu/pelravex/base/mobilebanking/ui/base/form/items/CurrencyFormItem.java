/*
 * Form row for entering an amount: a label, a numeric EditText and a second text view for
 * warnings. The currency spinner from the layout is hidden. The constructor attaches a
 * CurrencyTextWatcher to the edit field, so every edit passes through its leading-zero and maximum
 * checks before reaching listener. setValue writes a formatted amount into the field. getValue and
 * getDoubleValue read back whatever text the field holds, so the value field is not consulted on
 * reads.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;
import eu.pelravex.base.mobilebanking.ui.base.widget.eSpinner;
import app.util.AmountFormatter;

public final class CurrencyFormItem extends FormItem {
	private String label3;
	private TextView labelView;
	private EditText editText;
	private boolean changed = false;
	ActionCallback listener;
	/**
	 * NaN means no amount; setValue stores NaN but leaves the field text as it was.
	 */
	private double value = Double.NaN;
	private boolean allowNegative = false;
	/**
	 * Zero turns the upper limit off in CurrencyTextWatcher; any other value caps what can be
	 * typed.
	 */
	double maxValue = 0;
	/**
	 * Number of decimals passed to AmountFormatter.format by setValue.
	 */
	private int decimals = 0;

	public CurrencyFormItem(ActivityContext host, String label, int id) {
		this(host, label, id, LayoutIds.pelravex_item_currency);
	}

	private CurrencyFormItem(ActivityContext host, String label, int id, int layout) {
		super(host, label, id, layout);
		
		valueView = (TextView) rootView.findViewById(ViewIds.item_currency_text_view);
		valueView.setText(this.label);

		eSpinner spinner = (eSpinner) rootView.findViewById(ViewIds.item_currency_currency_spinner);
		if (spinner != null) {
			spinner.setVisibility(View.GONE);
		}
		editText = (EditText) rootView.findViewById(ViewIds.item_currency_edit_text);
		if (!Double.isNaN(value)) {
			editText.setText(AmountFormatter.format(value));
		}

		// The edit field takes the item id, so findViewById with this id returns the input.
		editText.setId(this.id);

		CurrencyTextWatcher watcher = new CurrencyTextWatcher(this, editText);
		editText.addTextChangedListener(watcher);

		// 2 = InputType.TYPE_CLASS_NUMBER
		editText.setInputType(2);
		// valueView is reassigned here, so after construction it refers to the currency view that
		// also shows warnings, not to the label view set above.
		labelView = valueView = (TextView) rootView.findViewById(ViewIds.item_currency_currency_view);
		labelView.setText(label3);
		// Runs after the watcher is attached, so the formatted zero goes through
		// CurrencyTextWatcher like typed text.
		setValue(0);
	}

	public final void setValue(double val) {
		// Negative amounts throw IllegalArgumentException unless allowNegative is set; NaN passes,
		// because every comparison with NaN is false.
		if (val < 0 && !this.allowNegative) {
			throw new IllegalArgumentException("Value can not be negative. Set none negative value or change control flag.");
		}

		this.value = val;
		if (this.editText != null && !Double.isNaN(value)) {
			String text = AmountFormatter.format(this.value, this.decimals);
			this.editText.setText(text);
			this.editText.postInvalidate();
		}
	}

	/**
	 * The text is kept in label3 so getLabelText can return it even when labelView is missing.
	 */
	public final void showWarning(String text) {
		this.label3 = text;
		if (this.labelView != null) {
			this.labelView.setText(this.label3);
			this.labelView.postInvalidate();
		}
	}

	@Override
	public final void setEnabled(boolean enabled) {
		this.editText.setEnabled(enabled);
		// Disabling also stops the field from taking focus by touch.
		this.editText.setFocusableInTouchMode(enabled);
	}

	public final String getLabelText() {
		return this.label3;
	}

	public final void setMaxValue(double value) {
		this.maxValue = value;
	}

	@Override
	public final String getValue() {
		return this.editText.getText().toString();
	}
	
	public final double getDoubleValue() {
		// Parses the current field text, so the result reflects typed edits and not only the last
		// setValue.
		return AmountFormatter.parse(getValue());
	}

	@Override
	public final void refresh() {
		// Only moves focus to the edit field; nothing is reread or redrawn.
		this.editText.requestFocus();
	}

	@Override
	public final FormItemType getType() {
		return FormItemType.FormItem_SimpleCurrency;
	}
}
