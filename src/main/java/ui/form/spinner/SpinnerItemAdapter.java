/*
 * Adapter that renders LabeledValue entries as HTML-styled spinner text and, in placeholder mode,
 * shows the owning form item's display text instead. Both views inflate a fresh TextView on every
 * call and mirror the spinner's enabled state.
 */
package ui.form.spinner;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.config.spinner.SpinnerConfig;
import app.resources.LayoutIds;
import eu.pelravex.base.mobilebanking.ui.base.form.items.LabeledValue;
import services.ServiceLocator;

public final class SpinnerItemAdapter extends ArrayAdapter {
  final SpinnerFormItem formItem;
  /**
   * Starts off; setPlaceholderMode is the only switch.
   */
  private boolean placeholderMode = false;
  private LayoutInflater inflater;

  public SpinnerItemAdapter(SpinnerFormItem formItem, Context context) {
    super(context, LayoutIds.pelravex_spinner_label);
    this.formItem = formItem;
    inflater = (LayoutInflater) context.getSystemService("layout_inflater");
  }

  public final void setPlaceholderMode(boolean modeOn) {
    placeholderMode = modeOn;
    notifyDataSetChanged();
    // The spinner is laid out and redrawn again so the collapsed view switches to or from the
    // placeholder text.
    formItem.spinner.requestLayout();
    formItem.spinner.invalidate();
  }

  public final boolean isPlaceholderMode() {
    return placeholderMode;
  }

  @Override
  public final View getDropDownView(int position, View convertView, ViewGroup parent) {
    TextView textView = null;
    SpinnerConfig serviceItem = ServiceLocator.createService(SpinnerConfig.class);
    // The dropdown layout depends on the SpinnerConfig service's editable flag.
    if (serviceItem.isEditable()) {
      textView =
          (TextView)
              inflater.inflate(
                  LayoutIds.simple_spanned_spinner_dropdown_item, parent, false);
    } else {
      textView = (TextView) inflater.inflate(LayoutIds.simple_spinner_dropdown_item, parent,
          false);
    }
    LabeledValue item = (LabeledValue) getItem(position);
    String itemText = item.toString();

    // A null item text leaves the row blank instead of passing null to Html.fromHtml.
    if (itemText != null) {
      textView.setText(Html.fromHtml(itemText));
    }
    textView.setEnabled(formItem.isSpinnerEnabled());
    return textView;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    ServiceLocator.createService(SpinnerConfig.class);
    SpinnerConfig.isSearchable();
    TextView textView = (TextView) inflater.inflate(LayoutIds.pelravex_spinner_label, parent, false);
    // In placeholder mode every position shows displayText, so the collapsed spinner hides the
    // real selection.
    if (placeholderMode) {
      textView.setText(formItem.displayText);
    } else {
      LabeledValue item = (LabeledValue) getItem(position);
      String itemText;
      if (placeholderMode) {
        itemText = formItem.displayText;
      } else {
        itemText = item.toString();
      }
      // Item text passes through Html.fromHtml, so markup in names is rendered.
      textView.setText(Html.fromHtml(itemText));
    }
    textView.setEnabled(formItem.isSpinnerEnabled());
    return textView;
  }
}
