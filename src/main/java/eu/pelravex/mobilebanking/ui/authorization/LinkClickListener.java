/*
 * Opens a link tapped in the authorization form: the view's tag must hold an AuthDataItem, whose
 * title is parsed as the URI of a view intent started from the form.
 */
package eu.pelravex.mobilebanking.ui.authorization;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.authorization.AuthDataItem;

final class LinkClickListener implements View.OnClickListener
{
  final eSummaryDialogForm form;

  LinkClickListener(final eSummaryDialogForm summaryDialogForm)
  {
    this.form = summaryDialogForm;
  }

  @Override
  public final void onClick(final View view)
  {
    final AuthDataItem item = (AuthDataItem) view.getTag();

    final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(item.getTitle()));

    this.form.startActivity(intent);
  }
}
