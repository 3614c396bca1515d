/*
 * Communication window controller with id 251. It optionally switches its query's data mode from
 * the bundle's COMUNICATION_TYPE entry and installs a CommunicationController, bound to itself,
 * through setFailureHandler.
 */
package app.communication;

import android.os.Bundle;

import accountselect.AccountSelectActivity;

import menu.WindowDescription;
import app.query.SourceType;

public final class CommunicationWindow extends AccountSelectActivity {

	public CommunicationWindow(Bundle bundle) {
		super(bundle);

		if(bundle.containsKey("COMUNICATION_TYPE")) {
			SourceType type = (SourceType)bundle.get("COMUNICATION_TYPE");
			// If the key is present but holds null, the default data mode is kept.
			if(type != null)
				getCommandChannel().getQuery().setDataMode(type);
		}
		
		getController().setFailureHandler(new CommunicationController(this, this));	
	}


	@Override
	public final WindowDescription getWindowDescription() {
		return new WindowDescription(251, primaryParam);
	}	
}
