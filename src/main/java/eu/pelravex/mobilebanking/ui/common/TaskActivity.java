package eu.pelravex.mobilebanking.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Container for another activity. The task intent is started in onCreate, and the result it returns (through onActivityResult or
 * onNewIntent) becomes the result of this activity, which then finishes on resume.
 */
public class TaskActivity extends Activity {

	private boolean finishOnResume;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this, recreation would start the task a second time.
		if (savedInstanceState != null) { // Restored instance: the task is not started again.
			finish();
		} else {
			Intent taskIntent = getIntent().getParcelableExtra("TaskActivity.TASK_INTENT");
			if (taskIntent == null) {
				finish();
			} else {
				// The request code is not checked in onActivityResult, so any result is forwarded.
				startActivityForResult(taskIntent, 65423);
			}
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Intent resultIntent = (Intent) intent.clone();
		// The result code comes from the "eu.pelravex.CloseType" extra, defaulting to -1. Extras
		// must be present, otherwise getExtras() returns null.
		setResult(resultIntent.getExtras().getInt("eu.pelravex.CloseType", -1), resultIntent);
		// The activity finishes in onResume, after the result has been set.
		finishOnResume = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (finishOnResume) {
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		setResult(resultCode, data);
		finishOnResume = true;
	}
}
