package eu.pelravex.mobilebanking.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.query.SourceType;
import app.session.SessionRequests;
import app.util.CommunicationActions;
import menu.MenuRequest;

import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.mobilebanking.system.LoginWindowCallback;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

/**
 * Runs the action of a menu item on behalf of a window controller: windows open through the
 * controller, web pages, phone numbers, messages and mail go to the platform's apps.
 */
public final class ActionDispatcher {

	private ActionDispatcher() {
	}

	/**
	 * For a window the value is the window id and the parameter goes to the window as PARAMETR;
	 * for a submenu the value is the submenu's content. A window id that is not a number throws
	 * NumberFormatException. Actions without a meaning here (DoNothing, Header ...) do nothing.
	 */
	public static void performAction(MenuRequest request, WindowController controller) {
		String value = request.getValue();
		// The web, phone, message, mail and Skype actions all start from the activity's context.
		Context context = controller.getActivityContext().getContext();
		switch (request.getAction()) {
		case ShowWindow:
			controller.launchWindow(eWindowManager.newBuilder(Integer.parseInt(value))
					.withString("PARAMETR", request.getParameter()));
			break;
		case Offline:
			controller.launchWindow(eWindowManager.newBuilder(Integer.parseInt(value))
					.withString("PARAMETR", request.getParameter())
					.withObject("COMUNICATION_TYPE", SourceType.XML_OFFLINE));
			break;
		case ShowSubmenu:
			// The submenu opens in window 149, which gets the value as its PARAMETR.
			controller.launchWindow(eWindowManager.newBuilder(149).withString("PARAMETR", value));
			break;
		case Logout:
			// The answer resets the app and opens the start window, as on an expired session.
			SessionRequests.logout(new LoginWindowCallback(eMobileBankingApp.getInstance(), controller, null));
			break;
		case ShowWebpage:
		case Facebook:
		case Twitter:
		case Youtube:
		case Instagram:
			String address = value;
			if (!address.startsWith("http://") && !address.startsWith("https://"))
				address = "http://" + address;
			// startActivity throws ActivityNotFoundException when no app handles the URI.
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(address)));
			break;
		case ShowPhone:
			CommunicationActions.call(context, value);
			break;
		case ShowSms:
			CommunicationActions.sendSms(context, value, request.getParameter());
			break;
		case ShowEmail:
			CommunicationActions.sendEmail(context, value, request.getParameter(), "");
			break;
		case Skype:
			// For the value "alice" the URI is "skype:alice?call".
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("skype:" + value + "?call")));
			break;
		default:
			break;
		}
	}
}
