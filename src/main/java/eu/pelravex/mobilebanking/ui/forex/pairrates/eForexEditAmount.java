/*
 * Typing is handled by AmountTextWatcher, which reads the package-visible settings and reads and
 * writes the value field. The amount survives recreation because the superclass state is wrapped
 * in a Bundle together with the parsed amount.
 */
package eu.pelravex.mobilebanking.ui.forex.pairrates;

import app.util.AmountFormatter;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * <code>EditText</code> extended for numeric input of amounts.
 */
public class eForexEditAmount extends EditText {
	
	/**
	 * Settings read by AmountTextWatcher: allowEmpty lets a deletion clear the field, decimals
	 * sets the number of minor-unit places, and allowSign lets '-' toggle the sign.
	 */
	boolean						allowEmpty	= false;
	int							decimals	= 2;
	boolean						allowSign	= false;
	private double				restoredValue;
	double						value;
	private AmountTextWatcher	watcher;
	
	
	public eForexEditAmount(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		this.restoredValue = Double.NaN;
		this.value = 0;
		this.setInputType(InputType.TYPE_CLASS_NUMBER); // take care, only
			// digits
		this.setText(AmountFormatter.format(this.value, this.decimals));
		// The watcher is attached after the initial text is set, so that text does not pass
		// through it.
		this.watcher = new AmountTextWatcher(this);
		this.addTextChangedListener(this.watcher);
	}
	
	
	public final void clearText() {
		this.setText("");
	}
	
	
	public final double getValue() {
		return AmountFormatter.parse(this.getText().toString());
	}
	
	
	@Override
	public void onRestoreInstanceState(final android.os.Parcelable state) {
		final Bundle bundle = (Bundle) state;
		super.onRestoreInstanceState(bundle.getParcelable("SuperState"));
		this.restoredValue = bundle.getDouble("CURRENT_AMOUNT");
		// A saved NaN restores an empty field.
		this.setText(!Double.isNaN(this.restoredValue) ? AmountFormatter.format(this.restoredValue, this.decimals) : "");
		this.postInvalidate();
	}
	
	
	@Override
	public Parcelable onSaveInstanceState() {
		final Parcelable ret = super.onSaveInstanceState();
		final Bundle b = new Bundle();
		b.putParcelable("SuperState", ret);
		b.putDouble("CURRENT_AMOUNT", this.getValue());
		return b;
	}
}
