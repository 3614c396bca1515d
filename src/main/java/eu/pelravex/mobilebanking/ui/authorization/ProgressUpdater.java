/*
 * Redraws the form's authorization timer: it writes the item's getUrl value and the formatted
 * elapsed seconds into the timer text and sets the progress bar's maximum and progress. It reads
 * and clears the form's shared timerEnabled flag, so the drawable swap happens at most once until
 * that flag is set again.
 */
package eu.pelravex.mobilebanking.ui.authorization;

import android.graphics.Rect;
import android.text.format.DateUtils;
import android.util.TypedValue;

import app.authorization.AuthDataItem;
import app.resources.AttrIds;

final class ProgressUpdater implements Runnable
{
  final eSummaryDialogForm form;

  final int elapsed;

  final int total;

  final AuthDataItem item;

  ProgressUpdater(final eSummaryDialogForm form, final int elapsed, final int total, final AuthDataItem item)
  {
    this.form = form;
    this.elapsed = elapsed;
    this.total = total;
    this.item = item;
  }

  @Override
  public final void run()
  {
    // switch to the red progress drawable once, when less than half of the time remains
    if (this.elapsed < this.total / 2 && this.form.timerEnabled)
    {
      // The current bounds are saved and copied onto the red drawable so the bar keeps its size
      // after the swap.
      final Rect bounds = this.form.timerProgressBar.getProgressDrawable().getBounds();
      final TypedValue value = new TypedValue();
      this.form.timerProgressBar.getContext().getTheme().resolveAttribute(AttrIds.progress_red, value, true);
      this.form.timerProgressBar.setProgressDrawable(this.form.getResources().getDrawable(value.resourceId));
      this.form.timerProgressBar.getProgressDrawable().setBounds(bounds);
      // Later runs skip the swap once this flag is cleared. Example: with total 60, an elapsed of
      // 29 triggers the swap because 29 < 30, while 30 does not.
      this.form.timerEnabled = false;
    }
    this.form.timerText.setText(this.item.getUrl() + ": " + DateUtils.formatElapsedTime(this.elapsed));
    this.form.timerProgressBar.setMax(this.total);
    this.form.timerProgressBar.setProgress(this.elapsed);
  }
}
