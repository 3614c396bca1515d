/*
 * Bare activity that shows an error when no app window can. It sets an empty view, then posts an
 * ErrorDialogTask so the dialog opens only after onCreate returns.
 */
package eu.pelravex.base.system.exceptions;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

public class ErrorActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new View(this));
		ErrorDialogTask errorDialog = new ErrorDialogTask(this);
		new Handler().post(errorDialog);
	}
}
