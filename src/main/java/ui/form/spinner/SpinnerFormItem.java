/*
 * Form field built around a spinner whose rows come from a SpinnerItemAdapter of LabeledValue
 * entries. The constructor wires the adapter and a SpinnerSelectionListener, which on each
 * selection notifies changes, forwards to an optional external listener and stores validate's
 * result as the item state. Placeholder mode on the adapter marks the field as having no choice:
 * the selected position reads -1 and the value null. validate collects errors from the
 * ErrorProviders in items.
 */
package ui.form.spinner;

import android.text.Html;
import android.widget.AdapterView;
import android.widget.TextView;

import app.config.spinner.SpinnerConfig;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;
import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import eu.pelravex.base.mobilebanking.ui.base.form.items.FormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.FormItemType;
import eu.pelravex.base.mobilebanking.ui.base.form.items.LabeledValue;
import eu.pelravex.base.mobilebanking.ui.base.widget.eSpinner;
import services.ServiceLocator;

import java.util.Iterator;
import java.util.List;

public final class SpinnerFormItem extends FormItem {
  protected List items;
  public final LabeledValue placeholderItem = new LabeledValue("", null);
  protected EmptyValueValidator validator = new EmptyValueValidator(this);
  AdapterView.OnItemSelectedListener itemSelectedListener;
  /**
   * Last position set through selectPosition; the selection listener compares user picks against
   * it to decide whether to notify a change.
   */
  int selectedPosition;
  private SpinnerItemAdapter adapter;
  /**
   * Text the adapter shows in place of every row while in placeholder mode; set by showWarning.
   */
  String displayText;
  eSpinner spinner;

  public SpinnerFormItem(ActivityContext context, String label, int id) {
    this(context, label, id, LayoutIds.pelravex_item_spinner);
    ServiceLocator.createService(SpinnerConfig.class);
    SpinnerConfig.isMultiSelect();
  }

  private SpinnerFormItem(ActivityContext context, String label, int id, int layoutId) {
    super(context, label, id, layoutId);
    adapter = new SpinnerItemAdapter(this, context.getContext());
    this.label = label;
    selectedPosition = 0;
    valueView = (TextView) rootView.findViewById(ViewIds.item_spinner_text_view);
    valueView.setText(this.label);
    spinner = (eSpinner) rootView.findViewById(ViewIds.item_spinner_spinner);
    spinner.setId(id);
    // The prompt is set only for a non-empty label.
    if (this.label != null && this.label.length() > 0) {
      spinner.setPrompt(this.label);
    }
    spinner.setAdapter(adapter);
    spinner.setOnItemSelectedListener(new SpinnerSelectionListener(this));
  }

  public final void selectPosition(int position) {
    spinner.setSelection(position);
    selectedPosition = position;
  }

  public final void setItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
    itemSelectedListener = listener;
  }

  public final void addItem(LabeledValue value) {
    adapter.add(value);
  }

  public final void showWarning(String message) {
    displayText = message;
  }

  @Override
  public final void setEnabled(boolean enabled) {
    spinner.setEnabled(enabled);
  }

  public final void clearItems() {
    adapter.clear();
  }

  @Override
  public final String getValue() {
    Object item = spinner.getSelectedItem();
    // Item names may hold HTML, so the selected name is converted to plain text; no selection
    // gives null.
    return item != null ? Html.fromHtml(((LabeledValue) item).getName()).toString() : null;
  }

  public final eSpinner getSpinner() {
    return spinner;
  }

  @Override
  public final void refresh() {
    spinner.requestFocus();
  }

  @Override
  public final boolean isMandatory() {
    // Reads as not mandatory exactly while the adapter shows the placeholder, which is the case
    // EmptyValueValidator reports.
    return !adapter.isPlaceholderMode();
  }

  public final boolean isSpinnerEnabled() {
    return spinner.isEnabled();
  }

  public final int getSelectedPosition() {
    return adapter.isPlaceholderMode() ? -1 : spinner.getSelectedItemPosition();
  }

  public final Object getSelectedValue() {
    Object value = null;
    int pos = getSelectedPosition();
    if (pos != -1) {
      // Guards against a spinner position beyond the adapter's current count, for example after
      // clearItems; such positions give null.
      if (pos < adapter.getCount()) {
        LabeledValue selectedItem = (LabeledValue) adapter.getItem(pos);
        if (selectedItem != null) {
          value = selectedItem.getValue();
        }
      }
    }
    return value;
  }

  public final SpinnerItemAdapter getSpinnerAdapter() {
    return adapter;
  }

  @Override
  public final FormItemType getType() {
    return FormItemType.FormItem_Spinner;
  }

  public final MessageDialog validate() {
    MessageDialog result = null;
    // With no providers the result is null and applyState is not called.
    if (items != null) {
      for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
        ErrorProvider provider = (ErrorProvider) iterator.next();
        MessageDialog error =
            provider.getError();
        if (error != null) {
          // an error with code 0 wins at once; otherwise the first one with code 1 is kept
          if (error.getCode() == 0)
          {
            result = error;
            break;
          }
          // Errors with any other code are ignored.
          if (error.getCode() == 1
              && result == null)
          {
            result = error;
          }
        }
      }

      // applyState receives the chosen error, or null when none was found.
      applyState(result);
    }
    return result;
  }
}
