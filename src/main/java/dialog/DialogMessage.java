/*
 * Holds a dialog's title, message, button texts and one click listener until buildDialog turns
 * them into an AlertDialog for a given context. DialogManager fills these through the setters and
 * assigns the id when it registers the message.
 */
package dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import java.io.Serializable;

public final class DialogMessage
  implements Serializable
{
  /**
   * Stays -1 until DialogManager.registerDialog assigns the id that is also its map key.
   */
  private Integer dialogId = Integer.valueOf(-1);
  private String title;
  private String message;

  public DialogMessage()
  {
  }

  public DialogMessage(String title, String message)
  {
    this(title, message, false);
  }

  public DialogMessage(String title, String message, boolean cancelable)
  {
    this();
    this.title = title;
    this.message = message;
    this.cancelable = cancelable;
  }

  public final Dialog buildDialog(Context context)
  {
    // All three buttons get the same listener, which tells them apart through its which argument.
    return new AlertDialog.Builder(context)
      .setTitle(this.title)
      .setCancelable(false)
      .setMessage(this.message)
      .setNegativeButton(this.negativeText, this.listener)
      .setPositiveButton(this.positiveText, this.listener)
      .setNeutralButton(this.neutralText, this.listener)
      .create();
  }

  public final void setListener(DialogInterface.OnClickListener listener) {
    this.listener = listener;
  }

  public final void setNegativeText(CharSequence text) {
    this.negativeText = text;
  }

  final void setDialogId(Integer dialogId) {
    this.dialogId = dialogId;
  }

  public final void setNeutralText(CharSequence text) {
    this.neutralText = text;
  }

  public final void setPositiveText(CharSequence text) {
    this.positiveText = text;
  }

  private CharSequence positiveText;
  private CharSequence negativeText;
  private CharSequence neutralText;
  private DialogInterface.OnClickListener listener;
  private boolean cancelable;
}
