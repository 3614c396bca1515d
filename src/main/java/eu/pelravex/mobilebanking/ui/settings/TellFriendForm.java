/*
 * Request callback for the tell-a-friend feature. It owns the package key NF/TELL_FRIEND and
 * installs a TellFriendListener as its result listener. showTellFriend reads the client session's
 * cached contact settings for that key and shares a text through CommunicationActions.
 */
package eu.pelravex.mobilebanking.ui.settings;

import android.content.Context;

import client.ClientSession;
import contacts.ContactSettings;
import contacts.ContactSettingsGroup;
import contacts.ContactSettingsSection;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import app.offline.PackageKey;
import app.postprocess.RequestCallback;
import app.resources.StringIds;
import app.util.CommunicationActions;
import app.util.ResourceHelper;

public final class TellFriendForm extends RequestCallback {
	PackageKey request;
	Context context;

	public TellFriendForm(WindowController controller) {
		super(controller, null);
		// resultListener is assigned after super(controller, null) so the listener can hold this
		// instance.
		resultListener = new TellFriendListener(this);
		context = controller.getActivityContext().getContext();
		request = new PackageKey("NF", "TELL_FRIEND");
	}

	public final void showTellFriend() {
		ContactSettingsGroup group = (ContactSettingsGroup) ClientSession
				.getInstance().fetch(request);
		ContactSettingsSection sect = (ContactSettingsSection) group
				.getChild("INF");
		String message;

		// Both branches choose the same text: the phone of the first INF item, or the
		// IDS_TELL_FRIEND string when the section is empty. The package must already be fetchable,
		// which TellFriendListener.onData checks before calling.
		if (eMobileBankingApp.getSettings().isDemoMode()) {
			if (sect.isEmpty())
				message = ResourceHelper.getString(StringIds.IDS_TELL_FRIEND);
			else
				message = ((ContactSettings) sect.firstItem()).getPhone();
		} else {
			message = sect.isEmpty() ? ResourceHelper.getString(StringIds.IDS_TELL_FRIEND)
					: ((ContactSettings) sect.firstItem()).getPhone();
		}

		CommunicationActions.shareText(context, message);

	}

}
