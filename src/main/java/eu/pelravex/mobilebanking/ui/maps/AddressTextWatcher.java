/*
 * Keeps the edit form's address search button in step with the address field. After each text
 * change the button is enabled when the field holds text and disabled when it is null or empty.
 */
package eu.pelravex.mobilebanking.ui.maps;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.StringUtils;

final class AddressTextWatcher implements TextWatcher
{
  final eGoogleMapsEditForm form;

  AddressTextWatcher(eGoogleMapsEditForm form)
  {
    this.form = form;
  }

  @Override
  public final void afterTextChanged(Editable s)
  {
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after)
  {}

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count)
  {
    // Reads the form field's value rather than s, so the check uses the field's current text.
    if (StringUtils.isNullOrEmpty(form.addressField.getValue()))
    {
      form.searchButton.setEnabled(false);
    }
    else
    {
      form.searchButton.setEnabled(true);
    }
  }
}
