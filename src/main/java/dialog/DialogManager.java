/*
 * Builds DialogMessage objects from titles, texts and listeners, stores each in a map under a
 * numeric id, and asks the window controller to show it by sending a MSG_SHOW_DIALOG message that
 * carries that id. Every public show method ends in registerDialog. Some set their own buttons
 * first; others go through showDialog, which adds an OK neutral button and a dismissing listener
 * when none is given. getDialog later returns the stored message for an id so that it can be
 * built.
 */
package dialog;

import app.resources.StringIds;
import app.util.ResourceHelper;

import android.content.DialogInterface;

import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.mobilebanking.ui.base.WindowMessage;
import eu.pelravex.base.system.exceptions.ErrorReporter;

import java.util.HashMap;

public final class DialogManager
{
  /**
   * Keys are ids as decimal strings, such as "1001"; getDialog converts its Integer the same way,
   * so lookups match.
   */
  private HashMap dialogs = new HashMap();
  /**
   * Seed for automatic ids: the first message registered without an id gets 1001, and the next
   * gets 1002.
   */
  private Integer nextDialogId = Integer.valueOf(1000);
  private WindowController messageBus;

  public DialogManager(WindowController ms)
  {
    this.messageBus = ms;
  }

  /**
   * A null listener is replaced by DefaultDismissListener; dialogId may be null to have one
   * assigned.
   */
  private void showDialog(DialogMessage dmess, DialogInterface.OnClickListener listener, Integer dialogId) {
    if (listener == null) {
      dmess.setListener(new DefaultDismissListener(this));
    } else {
      dmess.setListener(listener);
    }
    dmess.setNeutralText(ResourceHelper.getString(StringIds.IDS_MESSAGE_OK));
    registerDialog(dmess, dialogId);
  }

  public final DialogMessage getDialog(Integer dialogId)
  {
    // Returns null when no message was registered under that id.
    return (DialogMessage)this.dialogs.get(dialogId.toString());
  }

  public final void showMessage(int title, int message)
  {
    showMessage(ResourceHelper.getString(title), ResourceHelper.getString(message));
  }

  public final void showMessageWithListener(int title, int message, DialogInterface.OnClickListener listener)
  {
    showDialogWithListener(ResourceHelper.getString(title), ResourceHelper.getString(message), listener);
  }

  public final void showDialogWithId(int title, int message, DialogInterface.OnClickListener listener, Integer dialogId)
  {
    showDialog(new DialogMessage(ResourceHelper.getString(title), ResourceHelper.getString(message)), listener, dialogId);
  }

  public final void showMessage(String title, String msg)
  {
    DialogMessage dm = new DialogMessage(title, msg);
    dm.setListener(new ManagerDismissListener(this));
    dm.setNeutralText(ResourceHelper.getString(StringIds.IDS_MESSAGE_OK));
    // Uses ManagerDismissListener instead of the default and always takes an automatic id.
    registerDialog(dm, null);
  }

  public final void showMessageWithListener(String title, String msg, DialogInterface.OnClickListener listener)
  {
    // Only this variant creates the message with cancelable set to true.
    showDialog(new DialogMessage(title, msg, true), listener, null);
  }

  public final void showDialogWithTexts(String title, String message, DialogInterface.OnClickListener listener, String positive, String negative)
  {
    DialogMessage dm = new DialogMessage(title, message);
    dm.setListener(listener);
    dm.setPositiveText(positive);
    dm.setNegativeText(negative);
    // No neutral text is set here, and the listener is stored as given, even when null.
    registerDialog(dm, null);
  }

  public final void showDialogWithAllTexts(String title, String message, DialogInterface.OnClickListener listener, String positive, String negative, String neutral)
  {
    DialogMessage dm = new DialogMessage(title, message);
    dm.setListener(listener);
    dm.setPositiveText(positive);
    dm.setNegativeText(negative);
    dm.setNeutralText(neutral);
    registerDialog(dm, null);
  }

  public final void showMessageWithId(String title, String message, Integer dialogId)
  {
    showDialog(new DialogMessage(title, message), null, dialogId);
  }

  public final void showMessageWithNeutral(String title, String message, String neutralText, DialogInterface.OnClickListener listener)
  {
    DialogMessage dm = new DialogMessage(title, message);
    dm.setListener(listener);
    dm.setNeutralText(neutralText);
    registerDialog(dm, null);
  }

  public final void registerDialog(DialogMessage dm, Integer dId)
  {
    try
    {
      int dialogId;
      if (dm != null) {
        // An explicit id is used as given and replaces any message already stored under it; only a
        // null id advances the counter.
        if (dId == null) {
          dId = this.nextDialogId.intValue() + 1;
          this.nextDialogId = Integer.valueOf(dId);
        }
        this.dialogs.put(dId.toString(), dm);
        dm.setDialogId(dId);
        dialogId = dId.intValue();
      } else {
        // A null message is reported through ErrorReporter; if that call returns, -1 is still sent
        // as the id.
        ErrorReporter.throwCodedError(1, 115L);
        dialogId = -1;
      }
      WindowMessage mes = new WindowMessage(WindowMessage.MSG_SHOW_DIALOG);
      mes.getBundle().putInt("PARAM_DIALOG_ID", dialogId);
      this.messageBus.sendMessage(mes);
    } catch (Exception e) {
      // Exceptions are reported instead of thrown, so an Exception never reaches the caller.
      ErrorReporter.showError(e, 116);
    }
  }

  public final void showDialogWithListener(String title, String message, DialogInterface.OnClickListener listener)
  {
    showDialog(new DialogMessage(title, message), listener, null);
  }

  public final void showYesNo(String title, String message, DialogInterface.OnClickListener listener)
  {
    DialogMessage dm = new DialogMessage(title, message);
    dm.setListener(listener);
    // Yes and No become the positive and negative buttons, and both report to the same listener.
    dm.setPositiveText(ResourceHelper.getString(StringIds.IDS_YES));
    dm.setNegativeText(ResourceHelper.getString(StringIds.IDS_NO));
    registerDialog(dm, null);
  }
}
