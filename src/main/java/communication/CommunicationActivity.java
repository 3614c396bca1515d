/*
 * Creates a form controller for communication. It adds an optional SourceType filter from the
 * bundle to the command channel, then installs a handler that closes the window on success.
 */
package communication;

import android.os.Bundle;

import app.query.SourceType;
import menu.WindowDescription;

import app.form.dynamic.FormRequestBase;

public final class CommunicationActivity extends FormRequestBase {

	public CommunicationActivity(Bundle bundle) {
		super(bundle);
		// The key is used as spelled. A missing key or a null value adds no filter to the channel.
		if (bundle.containsKey("COMUNICATION_TYPE")) {
			SourceType communicationType = (SourceType) bundle
					.get("COMUNICATION_TYPE");
			if (communicationType != null) {
				commandChannel.addFilter(communicationType);
			}
		}
		getController().setFailureHandler(new CommunicationEventHandler(this, this));
	}

	@Override
	public final WindowDescription getWindowDescription() {
		return new WindowDescription(CommunicationHost.FRAGMENT_ID, primaryParam);
	}
}
