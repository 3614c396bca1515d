/*
 * Detaches the dialog's hello-window controller when run; HelloStartDialog posts it with a delay.
 */
package eu.pelravex.mobilebanking.ui.access.hello;

final class HelloDelayedRefresh
  implements Runnable
{
  final HelloStartDialog dialog;

  HelloDelayedRefresh(HelloStartDialog dialog)
  {
    this.dialog = dialog;
  }

  @Override
  public final void run() {
    this.dialog.getController().detach();
  }
}
