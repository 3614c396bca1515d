/*
 * Hosts the communication screen with window id 251. It builds a CommunicationWindow controller
 * from the saved state bundle and filters activity results so that a close result marked as
 * aborted is not passed on.
 */
package app.communication;

import android.content.Intent;
import android.os.Bundle;

import accountselect.AccountSelectHost;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;

public class CommunicationActivity extends AccountSelectHost {

	@Override
	protected final BaseController createController(Bundle reasonStateObject) {
    return new CommunicationWindow(reasonStateObject);
	}

	@Override
	public final int getWindowId() {
    return 251;
		}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only result code 1000 is checked for the close-result extra; any other code goes
        // straight to the parent handler.
        if(resultCode == 1000)
        {
            String userActionString = data.getStringExtra("eu.pelravex.CloseResult");
          
            // A compareTo result of zero means an exact match. A missing extra (null) is treated
            // like any non-abort result and forwarded.
            if(userActionString != null && userActionString.compareTo("eu.pelravex.CloseResultAbort") == 0)
                ; // aborted: the result is ignored
            else
                super.onActivityResult(requestCode, resultCode, data);
        }
        else{
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
	}
