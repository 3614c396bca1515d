package form.currency;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.resources.LayoutIds;

import eu.pelravex.base.mobilebanking.ui.base.form.items.LabeledValue;

/**
 * Adapter listy waluty <code>eSpinner</code> w <code>FormItem_Currency</code>.
 *
 */
public final class CurrencyAdapter extends ArrayAdapter {
	/**
	 * Maska określająca czy spinner ma wyświetlić tekst z pola {@link CurrencyItem#placeholder}
	 */
	private boolean showPlaceholder = false;
	/**
	 * Obiekt tworzący widoki elementów spinnera.
	 */
	private LayoutInflater inflater;
	final CurrencyItem owner;
	
	public CurrencyAdapter(CurrencyItem owner, Context context) {
		super(context, LayoutIds.pelravex_spinner_label);
		this.owner = owner;
		this.setDropDownViewResource(LayoutIds.simple_spinner_dropdown_item);
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Sprawdza, czy adapter zawiera napis zastępczy.
	 * 
	 * @return <code>true</code> - adapter zawiera napis zastępczy, <code>false</code>
	 *         - w przeciwnym wypadku.
	 */
	public final boolean isLocked() {
		return showPlaceholder;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		
		// Inflates a new view every time and never reuses convertView.
		TextView view = (TextView) this.inflater.inflate(
				LayoutIds.pelravex_spinner_label, parent, false);
		LabeledValue item = (LabeledValue) this.getItem(position);
		// While the placeholder flag is set, every row shows the placeholder instead of its item.
		if (showPlaceholder) {
			view.setText(this.owner.placeholder);
		} else if ((Object) item instanceof CharSequence) {
			view.setText((CharSequence) (Object) item);
		} else {
			view.setText(item.toString());
		}
		// Rows follow the enabled state of the amount field.
		view.setEnabled(this.owner.isEditEnabled());
		return view;
	}
}
