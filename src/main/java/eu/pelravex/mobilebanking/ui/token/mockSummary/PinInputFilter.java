/*
 * Limits PIN entry to digits appended at the end, capped by length, and enables the summary's OK
 * button once enough has been typed; returning null keeps an edit, and an empty string drops it.
 */
package eu.pelravex.mobilebanking.ui.token.mockSummary;

import android.text.InputFilter;
import android.text.Spanned;

final class PinInputFilter implements InputFilter
{
  PinInputFilter(eMockSummary eMockSummary)
  {
    this.summary = eMockSummary;
  }

  @Override
  public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
  {
    CharSequence result = null;
    if (start == 0 && end == 0)
    {
      // deleting is only allowed at the end of the text
      if (dend != dest.length())
      {
        result = dest.subSequence(dstart, dend);
      }
    }
    else
    {
      if (dest.length() != dstart)
      {
        result = "";
      }
      else
      {
        // The check uses the length before this keystroke, so with three digits already present
        // the button turns on as the fourth is typed.
        if (dest.length() >= 3)
        {
          summary.okButton.setEnabled(true);
        }
        if (dest.length() > 9)
        {
          result = "";
        }
        else
        {
          if (source.charAt(0) < '0' || source.charAt(0) > '9')
          {
            result = "";
          }
        }
      }
    }
    return result;
  }

  final eMockSummary summary;
}
