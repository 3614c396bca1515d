/*
 * Carries out the action of a clicked list entry: opening a window or offline window, a web page,
 * email, phone, SMS or Skype call, switching profile or logging out. Only ItemData objects are
 * handled. Those whose flag 26 is not set get a caution message, and other objects are ignored.
 * Context and dialog manager come from the screen at construction. The activity supplies system
 * services, title text, the list view and intent launching. Exceptions thrown inside the dispatch
 * are reported with code 522.
 */
package eu.pelravex.mobilebanking.ui.list;

import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.DialogFactory;
import eu.pelravex.base.mobilebanking.ui.base.list.eActivityList;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

import app.products.ProductType;
import app.products.ServiceCalls;
import app.postprocess.ResultListener;
import app.query.SourceType;
import app.resources.StringIds;
import app.session.SessionRequests;
import app.util.CommunicationActions;
import app.util.ResourceHelper;
import dialog.DialogManager;
import app.items.ItemData;
import app.records.RecordEntry;
import menu.MenuAction;

/**
 * Handles the actions of clicked list items
 */
public final class ListActionHandler {
  private BaseController screen;
  /**
   * The screen's activity Context, used for string resources, email, SMS and Skype intents.
   */
  Context context;
  /**
   * The screen's navigator, used for yes/no questions and messages.
   */
  private DialogManager dialogs;
  eActivityList activity;

  public ListActionHandler(BaseController screen, eActivityList activity) {
    this.screen = screen;
    this.context = screen.getActivityContext().getContext();
    this.dialogs = screen.getNavigator();
    this.activity = activity;
  }

  /**
   * Cancels every notification of the app, then logs out through SessionRequests with a
   * LogoutCallback; the screen must implement ResultListener or the cast throws.
   */
  protected final void resetNotifications() {
    final NotificationManager mNotificationManager = (NotificationManager) this.activity.getSystemService(Context.NOTIFICATION_SERVICE);
    mNotificationManager.cancelAll();
    SessionRequests.getInstance();
    SessionRequests.logout(new LogoutCallback(this, screen, (ResultListener) screen));

  }


  public final void handleAction(Object object) {
        /* handle action */
    if ((object instanceof ItemData)) {
      ItemData rcNew = (ItemData) object;
      if (rcNew == null) {
        return;
      }

      // Only entries with flag 26 set are dispatched; the rest fall to the caution message below.
      if (rcNew.hasFlag((byte) 26)) {
        try {
          MenuAction ac = rcNew.getAction();
          // Actions without a case do nothing; a null action throws inside the try and is reported
          // with code 522.
          switch (ac) {

            case ShowWindow: {
              String nazov = rcNew.getTitle();
              String hint = rcNew.getDescription();
              // The value is parsed as the window id, so a non-numeric value throws
              // NumberFormatException and ends in the 522 report. Title and description travel as
              // INFORMATION_ID and PARAMETR, and the window is launched for a result with request
              // code 5441.
              eWindowManager.WindowLauncherBuilder window = eWindowManager.newBuilder(Integer.parseInt(rcNew.getValue()))
                      .withString("INFORMATION_ID", nazov)
                      .withString("PARAMETR", hint)
                      .withInt("ITEM_TYPE", ProductType.SUBMENU_OBJECT.ordinal());
              this.screen.launchWindowForResult(window, 5441);
              break;
            }
            case ShowSubmenu: {
              // Submenus are not opened here; the case hands codes 23 and 5444 to
              // ErrorReporter.throwCodedError.
              ErrorReporter.throwCodedError(23, 5444L);
              break;
            }

            case Offline: {
              String nazov = rcNew.getTitle();
              String hint = rcNew.getDescription();
              // Same extras as ShowWindow, but with XML_OFFLINE as the communication type, and the
              // window is started through startOrHandle(5438) rather than for a result.
              eWindowManager.WindowLauncherBuilder window = eWindowManager.newBuilder(Integer.parseInt(rcNew.getValue()));
              window.withString("INFORMATION_ID", nazov);
              window.withString("PARAMETR", hint);
              window.withObject("COMUNICATION_TYPE", SourceType.XML_OFFLINE);
              window.startOrHandle(5438);
              break;
            }
            case ShowWebpage: {
              String address = rcNew.getValue();
              if (!address.startsWith("http://") && !address.startsWith("https://"))
                address = "http://" + address;
              Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(address));
              activity.startActivity(myIntent);
              break;
            }

            case ShowEmail: {
              // Passes the value and description to the mail helper, with an empty last argument.
              CommunicationActions.sendEmail(this.context, rcNew.getValue(), rcNew.getDescription(), "");
              break;
            }

            case ShowPhone: {
              // Without telephony the number is shown in a message instead of the call question.
              if (((TelephonyManager) eMobileBankingApp.getInstance().getSystemService(Context.TELEPHONY_SERVICE)).getPhoneType() != TelephonyManager.PHONE_TYPE_NONE) {
                // The confirmation is handled by CopyTextClickListener, which receives this
                // handler and the clicked entry.
                this.dialogs.showYesNo(activity.getTitleText(), ResourceHelper.getContextString(this.context, StringIds.IDS_CONTACT_LIST_RUN_PHONE_QUESTION), new CopyTextClickListener(this, rcNew));
              } else {
                // The entry's value is formatted into the unavailable-GSM message so the user
                // still sees it.
                this.dialogs.showMessage(ResourceHelper.getString(StringIds.IDS_INFORMATION), ResourceHelper.getFormattedString(StringIds.IDS_GSM_NOT_AVAILABLE, new String[]{rcNew.getValue()}));
              }
              break;
            }

            case ShowSms: {
              CommunicationActions.sendSms(this.context, rcNew.getValue(), rcNew.getDescription());
              break;
            }

            case Skype: {
              Context c = this.context;
              String skypeString = rcNew.getValue();

              // try to start call
              try {
                Intent mIntent = new Intent(Intent.ACTION_VIEW);
                // Builds a URI of the form skype:<value>?call; when no activity can handle it,
                // ActivityNotFoundException leads to an alert whose OK button only dismisses it.
                mIntent.setData(Uri.parse("skype:" + skypeString + "?call"));
                c.startActivity(mIntent);

              } catch (ActivityNotFoundException e) { /* Skype not installed */

                DialogFactory.createAlertDialog(c, ResourceHelper.getString(StringIds.IDS_INFORMATION), ResourceHelper.getString(StringIds.IDS_SKYPE_NOT_FOUND), ResourceHelper.getString(StringIds.IDS_MESSAGE_OK), new DismissDialogListener(this)).show();
              }
              break;
            }

            case Profile:
              String profileName = rcNew.getValue();
              try {
                // Loads the profile record and installs it as the login handler; a failure is
                // reported with code 108122, but the list still scrolls to the top and the profile
                // request below is still sent.
                RecordEntry prof = (RecordEntry) ServiceCalls.invokeRaw("PR", "PRF", profileName);
                eMobileBankingApp.getInstance().getSettings().setLoginHandler(prof);
              } catch (Exception e) {
                ErrorReporter.showError(e, 108122);
              }
              SessionRequests.getInstance();
              this.activity.getListView().setSelectionFromTop(0, 0);
              // The callback is built on the activity's controller, which must implement
              // ResultListener or the cast throws.
              SessionRequests.requestProfile(new LoginCallback(this, this.activity.getController(), (ResultListener) this.activity.getController()), profileName, false);
              break;

            case Logout:
              String selected = rcNew.getValue();
              // A value of "0" logs out at once and ignores any exception from resetNotifications.
              // A value of "1" asks for confirmation first through ConfirmClickListener, and any
              // other value does nothing.
              if (selected.equals("0")) {
                try {
                  resetNotifications();
                } catch (Exception e) {

                }
              } else if (selected.equals("1")) {
                String header = this.activity.getTitleText();
                String message = ResourceHelper.getContextString(this.context, StringIds.IDS_LOGOUT_QUESTION);
                this.dialogs.showYesNo(header, message, new ConfirmClickListener(this));
              }
              break;
          }
        }
        catch (Exception e) {
          ErrorReporter.showError(e, 522);
        }

      } else {
        // Entries without the flag cannot be run; a caution message is shown instead.
        String header = ResourceHelper.getContextString(this.context, StringIds.IDS_CAUTION);
        String message = ResourceHelper.getContextString(this.context, StringIds.IDS_MAIN_VIEW_MSG_MENU_NO_CLICK);
        this.dialogs.showMessage(header, message);
      }

    }
  }

}
