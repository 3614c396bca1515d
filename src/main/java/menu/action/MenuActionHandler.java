package menu.action;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.items.ItemData;
import app.postprocess.RequestCallback;
import app.query.SourceType;
import app.resources.StringIds;
import app.session.SessionRequests;
import app.util.CommunicationActions;
import app.util.ResourceHelper;
import app.util.StringUtils;

import eu.pelravex.base.mobilebanking.ui.base.BaseFragment;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.LoginWindowCallback;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

/**
 * Runs the actions of the dynamic menu entries (ItemData) shown by a window: windows open through
 * the window's controller, profile entries change the profile, web pages, phone numbers, messages
 * and mail go to the platform's apps.
 */
public class MenuActionHandler {

	protected final BaseFragment window;

	public MenuActionHandler(BaseFragment window) {
		this.window = window;
	}

	/**
	 * A dispatcher for one clickable view: the object it is handed must be an ItemData.
	 */
	public final ActionHandler createDispatcher() {
		// Each call returns a new dispatcher bound to this handler.
		return new ItemClickDispatcher(this);
	}

	/**
	 * Entries without flag 26 may not be run and get a caution message instead. Failures are
	 * reported with code 522.
	 */
	public void onMenuClick(ItemData item) {
		if (!item.hasFlag(26)) {
			window.getNavigator().showMessage(ResourceHelper.getString(StringIds.IDS_CAUTION),
					ResourceHelper.getString(StringIds.IDS_MAIN_VIEW_MSG_MENU_NO_CLICK));
			return;
		}
		// The catch also covers a non-numeric window id (NumberFormatException) and an intent that
		// no app on the device can handle. All of these are reported with code 522.
		try {
			Context context = window.getContext();
			String value = item.getValue();
			switch (item.getAction()) {
			case ShowWindow:
				showWindow(item);
				break;
			case Offline:
				// The value is the window id. The parameter is passed as is, even when empty,
				// unlike in showWindow.
				getController().launchWindow(eWindowManager.newBuilder(Integer.parseInt(value))
						.withString("INFORMATION_ID", item.getInformationId())
						.withString("PARAMETR", item.getParameter())
						.withObject("COMUNICATION_TYPE", SourceType.XML_OFFLINE));
				break;
			case ShowSubmenu:
				// Submenus always open window 149, with the entry's value as its "PARAMETR".
				getController().launchWindow(eWindowManager.newBuilder(149).withString("PARAMETR", value));
				break;
			case Logout:
				logout();
				break;
			case Profile:
				changeProfile(value);
				break;
			case ShowWebpage:
			case Facebook:
			case Twitter:
			case Youtube:
			case Instagram:
				String address = value;
				if (!address.startsWith("http://") && !address.startsWith("https://"))
					address = "http://" + address;
				context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(address)));
				break;
			case ShowPhone:
				CommunicationActions.call(context, value);
				break;
			case ShowSms:
				CommunicationActions.sendSms(context, value, item.getDescription());
				break;
			case ShowEmail:
				CommunicationActions.sendEmail(context, value, item.getDescription(), "");
				break;
			case Skype:
				// For the value "alice" the URI is "skype:alice?call".
				context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("skype:" + value + "?call")));
				break;
			// Any other action does nothing.
			default:
				break;
			}
		} catch (Exception e) {
			ErrorReporter.showError(e, 522);
		}
	}

	/**
	 * Opens the entry's window: the value is the window id, the information id and the parameter
	 * go to the window.
	 */
	protected void showWindow(ItemData item) {
		getController().launchWindow(eWindowManager.newBuilder(Integer.parseInt(item.getValue()))
				.withString("INFORMATION_ID", item.getInformationId())
				.withString("PARAMETR", StringUtils.isNullOrEmpty(item.getParameter()) ? null : item.getParameter()));
	}

	/**
	 * Acts for the profile of the id (PROFILE), as the profile list does; the answer opens the main
	 * menu of the profile (ProfileChangeHandler).
	 */
	protected void changeProfile(String profileId) {
		RequestCallback callback = new RequestCallback(window.getController(), null);
		// ProfileChangeHandler is registered as the request's failure handler.
		callback.setFailureHandler(new ProfileChangeHandler(window.getController()));
		SessionRequests.requestProfile(callback, profileId, false);
	}

	/**
	 * Logs out; the answer resets the app and opens the start window, as on an expired session.
	 */
	public final void logout() {
		// The callback is bound to this window's controller.
		SessionRequests.logout(new LoginWindowCallback(eMobileBankingApp.getInstance(), getController(), null));
	}

	private WindowController getController() {
		return window.getController();
	}
}
