/*
 * Base Android activity that serves as the view of a BaseController. onCreate finds its controller
 * on the main window's controller stack by the ID_KEY tag in the intent and attaches to it; from
 * then on the controller's queued messages arrive in receiveMessage on this activity's handler.
 * Closing goes through closeWith, which stores a CloseReason that onDestroy passes to the
 * controller's close. The class also sets up the custom title bar or action bar, shows a progress
 * dialog tied to the app lifecycle, turns the back key and the back gesture into a close request,
 * and clears the app idle flag on every input event.
 */
package eu.pelravex.base.mobilebanking.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.gesture.Gesture;
import android.gesture.GestureOverlayView;
import android.gesture.Prediction;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import dialog.DialogManager;
import dialog.DialogMessage;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.ResourceHelper;
import util.ViewCleaner;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * <p>
 * Wirtualna abstrakcja nad pojedynczym okienkiem aplikacji.
 * <p>
 * Activity odpowiada za:
 * <ul>
 * <li>inicjowanie tytulowej belki okna (TitleBar)
 * <li>obsluge gestow
 * <li>inicjowanie i obsluge paska narzedzi
 * </ul>
 */
@Deprecated
abstract public class eActivity extends Activity implements GestureOverlayView.OnGesturePerformedListener, ActivityContext {
	/**
	 * Created in onCreate and replaced by a new dialog each time showProgress shows one, so
	 * hideProgress may dismiss a dialog that is not showing.
	 */
	protected Dialog dialog;
	public eActionBar actionBar = null;
	/**
	 * Created in onCreate on the thread running onCreate, so runnables the controller posts
	 * through getHandler run on the UI thread.
	 */
	private Handler handler;
	/**
	 * Set only in onCreate. It is null when no controller matches the intent's tag, and
	 * getNavigator then throws.
	 */
	protected BaseController controller;
	/**
	 * Set by closeWith() before finish(), so onDestroy() passes it to close(); stays Not_Defined
	 * if the activity ends any other way.
	 */
	protected CloseReason closeReason = CloseReason.Not_Defined;
	/**
	 * Tag read from the ID_KEY intent extra; while it keeps this default, onCreate does no lookup.
	 */
	private String controllerId = "UNKNOWN_ID";

	/**
	 * <p>
	 * Tracking implementation for key events: backward compatibility - if possible, use <b>event.isTracking()<b/> - for Android 1.6 and lower,
	 * returns false always.
	 * 
	 * @param event - the key event which is checked for being tracked
	 * @return true if the event is tracked
	 */
	public static boolean isKeyTracked(KeyEvent event) {
		boolean result = false;
		// Build.VERSION.SDK is a string and is parsed here. From level 5 on, the two KeyEvent
		// methods are called by reflection, and the result is true only for a tracked,
		// non-cancelled event. Any reflection failure leaves false, and onKeyUp then hands the
		// back key to super.
		if (Integer.parseInt(Build.VERSION.SDK) >= 5) {
			// Android 2+
			try {
				Method method = KeyEvent.class.getMethod("isTracking", new Class[] {});
				Boolean isTracking = (Boolean) method.invoke(event, new Object[] {});
				method = KeyEvent.class.getMethod("isCanceled", new Class[] {});
				Boolean isCanceled = (Boolean) method.invoke(event, new Object[] {});
				result = (!isCanceled) && isTracking;
			} catch (Exception e) {
				// NOTE: not to crash for some unknown Androids, when reflection fails
			}
		} else {
			// Android 1.6 or lower - not supported!
			result = false;
		}
		return result;
	}

	/**
	 * onCloseRequested runs before finish, while the activity is still attached to its controller.
	 */
	private void closeWith(CloseReason closeReason) {
		this.closeReason = closeReason;
		onCloseRequested(closeReason);
		finish();
	}

	/**
	 * Hook called with the reason just before finish. onCreate also calls it with
	 * Activity_Without_Controller, bypassing closeWith, so the stored reason then stays
	 * Not_Defined.
	 */
	public void onCloseRequested(CloseReason closeReason) {
	}

	/**
	 * Fake method, implemented as NOP.
	 * 
	 */
	protected static void noop() {
	}

	@Override
	public final Context getContext() {
		return this;
	}

	/**
	 * HIDE_NOT_ALWAYS keeps a keyboard that was forced open.
	 */
	protected final void hideKeyboard(View view) {
		IBinder token = view.getWindowToken();
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
	}

	/**
	 * While the controller reports active, the user must confirm in a yes-no dialog whose first
	 * button calls finishWith. With no controller, or an inactive one, the activity closes at
	 * once.
	 */
	protected final void requestClose(CloseReason closeReason) {
		if (getController() != null && getController().isActive())
			getNavigator().showYesNo(ResourceHelper.getString(this, StringIds.IDS_CAUTION), getCancelQuestion(),
					new DialogButtonListener(this, closeReason));
		else
			closeWith(closeReason);
	}

	/**
	 * Subclasses build or rebuild their content here. applyState passes FirstBuild once per
	 * resumable controller and its own reason after that.
	 */
	protected abstract void onStateChanged(BuildReason reason);

	@Override
	public void receiveMessage(WindowMessage msg) {
		// Runs on the UI thread from BaseController.drainQueue. Any exception, including the
		// wrapped one from starting a window, is reported with code 104, and the message is
		// dropped.
		try {
			switch (msg.getMsgType()) {
			case WindowMessage.MSG_SHOW_PROGRESS:
				showProgress();
				break;
			case WindowMessage.MSG_HIDE_PROGRESS:
				hideProgress();
				break;
			// A timeout hides progress and shows a short toast; a response error only hides
			// progress.
			case WindowMessage.MSG_COMMUNICATION_TIMEOUT:
				hideProgress();
				Toast.makeText(this, ResourceHelper.getString(StringIds.IDS_COMMUNICATION_CANCEL), Toast.LENGTH_SHORT).show();
				break;
			case WindowMessage.MSG_RESPONSE_ERROR:
				hideProgress();
				break;
			case WindowMessage.MSG_BUILD_CONTENT:
				applyState(BuildReason.RalvoNix);
				break;
			// Dialog ids above 1000 are built by onCreateDialog from the controller's
			// DialogManager.
			case WindowMessage.MSG_SHOW_DIALOG:
				showDialog(msg.getBundle().getInt("PARAM_DIALOG_ID"));
				break;
			case WindowMessage.MSG_FINISH_ACTIVITY:
				// requestCode holds a CloseReason ordinal set by BaseController.closeWithReason();
				// -1 means no reason was given. Reordering CloseReason changes which reason an
				// ordinal maps to. A finish condition goes to the window below as the result.
				if (msg.getBundle().getSerializable(WindowMessage.BUNDLE_FINISH_CONDITION) != null)
					setResult(RESULT_OK, new Intent().putExtras(msg.getBundle()));
				if (msg.requestCode == -1) {
					closeWith(CloseReason.Closed_From_Message);
				} else
					closeWith(CloseReason.values()[msg.requestCode]);
				break;
			// The builder travels in the bundle under BUNDLE_WINDOW_LAUNCHER. A requestCode other
			// than -1 calls start, while -1 calls startOrHandle with that -1.
			case WindowMessage.MSG_LAUNCH_WINDOW:
				WindowLauncherBuilder mWindowLauncherBuilder = (WindowLauncherBuilder) msg.getBundle().get(
						"BUNDLE_WINDOW_LAUNCHER");
				if (msg.requestCode != -1)
					try {
						mWindowLauncherBuilder.start();
					} catch (Exception e) {
						throw new RuntimeException(e);
					}
				else
					mWindowLauncherBuilder.startOrHandle(msg.requestCode);
			}
		} catch (Exception e) {
			ErrorReporter.showError(e, 104);
		}
	}

	/**
	 * Called from setProgressVisible. When the flag is false and the controller is still
	 * resumable, which holds before its first applyState, subclasses get onControllerAttached.
	 */
	protected void onViewRefresh(boolean flag) {
		if (!flag) {
			BaseController controller = getController();
			if (controller != null && controller.isResumable()) {
				onControllerAttached();
			}
		}
	}

	protected void onControllerAttached() {
	}

	public void onAfterStateChange() {
	}

	/**
	 * Refresh views, when its state is changed.
	 * 
	 * @param buildReason
	 *            reason of the state change
	 */
	public final void applyState(BuildReason buildReason) {
		// Example: the first onResume after onCreate calls applyState(Other), but the controller
		// is still resumable, so onStateChanged gets FirstBuild and the controller is marked not
		// resumable. A later onResume or MSG_BUILD_CONTENT passes its own reason, since
		// BaseController has no method to make the controller resumable again. Errors are rethrown
		// as app errors, 184 on the first build and 185 after it.
		BaseController c = getController();
		if (c != null && c.isResumable()) {
			try {
				onStateChanged(BuildReason.FirstBuild);
				c.markNotResumable();
				BaseController.noop();
			} catch (Exception e) {
				ErrorReporter.rethrowAsAppError(e, 184);
			}
		} else {
			try {
				onStateChanged(buildReason);
				if (c != null)
					BaseController.noop();
			} catch (Exception e) {
				ErrorReporter.rethrowAsAppError(e, 185);
			}
		}
		onAfterStateChange();
	}

	/**
	 * Use this <u>ONLY</u> if You are sure that you need custom title bar. Usually You don't need it.
	 * 
	 * @return true - custom title bar, false - standard Android title Bar
	 */
	protected boolean useCustomTitleBar() {
		return true;
	}
	
	@Override
	public final void setProgressVisible(boolean visible) {
		// Window features are requested only on the false call, which onCreate makes; Android
		// accepts requestWindowFeature only before content is added.
		if (!visible) {
			if (useCustomTitleBar())
				requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
			else
				requestWindowFeature(Window.FEATURE_NO_TITLE);
		}

		// With false, this triggers onControllerAttached for a resumable controller.
		onViewRefresh(visible);

		if (useCustomTitleBar()) {
			// Custom title branch: the flipper and right text show only when shouldFlipTitle
			// returns true, and the search icon only when hasSearchButton returns true. A missing
			// right-text or search view is skipped.
			this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, LayoutIds.pelravex_custom_title_bar);

			final ViewFlipper vf = ((ViewFlipper) this.findViewById(ViewIds.ViewFlipper01));
			TextView tv = (TextView) findViewById(ViewIds.title_bar_right_text);

			if (tv != null) {
				if (shouldFlipTitle()) {
					vf.startFlipping();
					vf.setVisibility(View.VISIBLE);
					tv.setVisibility(View.VISIBLE);
				} else {
					vf.stopFlipping();
					vf.setVisibility(View.GONE);
					tv.setVisibility(View.GONE);
				}
			}

			/*
			 * Search button
			 */
			ImageView iv = (ImageView) findViewById(ViewIds.title_bar_search);
			if (iv != null) {
				if (hasSearchButton()) {
					iv.setVisibility(View.VISIBLE);
					iv.setOnClickListener(new SearchClickListener(this));
				} else
					iv.setVisibility(View.GONE);
			}

			View title = findViewById(ViewIds.title_bar_title);
			title.postInvalidate();

		} else {

			// Without the custom title, the same flip and search settings go to actionBar, but
			// only when a subclass has set it.
			if (actionBar != null) {
				/*
				 * Search button
				 */
				if (hasSearchButton()) {
					actionBar.setRightVisibility(View.VISIBLE);
					actionBar.setRightClickListener(new TitleBarClickListener(this));
				} else
					actionBar.setRightVisibility(View.GONE);

				if (actionBar.getRightText() != null)
					if (shouldFlipTitle()) {
						actionBar.getFlipper().startFlipping();
						actionBar.getFlipper().setVisibility(View.VISIBLE);
						actionBar.getRightText().setVisibility(View.VISIBLE);
					} else {
						actionBar.getFlipper().stopFlipping();
						actionBar.getFlipper().setVisibility(View.GONE);
						actionBar.getRightText().setVisibility(View.GONE);
					}
			}
		}
	}

	/**
	 * These defaults hide the flipping title and the search button; subclasses override them to
	 * show these.
	 */
	protected boolean shouldFlipTitle() {
		return false;
	}

	protected boolean hasSearchButton() {
		return false;
	}

	protected void onSearch() {

	}

	/**
	 * Indeterminate spinner that is not cancelable, so the back key does not dismiss it while a
	 * request runs.
	 */
	protected Dialog createProgressDialog() {
		ProgressDialog progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(ResourceHelper.getString(StringIds.IDS_PROGRESS_DIALOG_LABEL));
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(false);
		progressDialog.setOnCancelListener(new CancelDialogListener(this));
		return progressDialog;
	}

	/**
	 * Finish activity with certain close reason.
	 */
	protected final void finishWith(CloseReason closeReason) {
		closeWith(closeReason);
	}

	public BaseController getController() {
		return controller;
	}

	/**
	 * Resets idle timer for app.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent ev) {
		// Each of these three input overrides clears the app lifecycle flag before the event
		// reaches any view, whether or not a view consumes it.
		resetAppIdleTimer();
		return super.dispatchKeyEvent(ev);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		resetAppIdleTimer();
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean dispatchTrackballEvent(MotionEvent ev) {
		resetAppIdleTimer();
		return super.dispatchTrackballEvent(ev);
	}

	@Override
	public final Handler getHandler() {
		return handler;
	}

	public final boolean hasController() {
		return getController() != null;
	}
	
	/**
	 * @return title assigned to title bar.
	 */
	public final String getTitleText() {
		// The title is taken from the action bar first, then the custom title view, then the
		// activity's own title.
		TextView tvTitle = (TextView)findViewById(ViewIds.title_bar_title);
		String result = null;
		
		if (actionBar != null)
			result = actionBar.getTitle();
		else if (tvTitle != null)
			result = tvTitle.getText().toString();
		else
			result = super.getTitle().toString();
		
		return result;
	}

	/**
	 * Asks the controller to refresh its view.
	 */
	public final void refresh() {
		// Passes back=true to onRefresh, while BaseController.reinjectBundle passes false.
		if (hasController())
			controller.onRefresh(true);
	}

	/**
	 * Reached from the back key in onKeyUp and from the back gesture.
	 */
	protected void onBackAction() {
		Log.i("pelravex", "onBackAction()");
		requestClose(CloseReason.Back_Button_Clicked);
	}

	protected String getCancelQuestion() {
		return ResourceHelper.getString(this, StringIds.IDS_CANCEL_QUESTION);
	}

	public final String getCautionText() {
		return ResourceHelper.getString(this, StringIds.IDS_CAUTION);
	}

	@Override
	public void onBackPressed() {
		/*
		 * Nothing to do here, we use onKeyUp();
		 */
	}

	/**
	 * When true, onCreate finishes an activity whose tag matches no controller; subclasses return
	 * false to stay open without one.
	 */
	protected boolean shouldFinishWithoutController() {
		return true;
	}

	/**
	 * Addition to Android behavior: closing activities with predicate.
	 * 
	 */
	@Override
	protected void onActivityResult(int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result intent that carries an ActivityPredicate under this key has that predicate
		// applied to this activity.
		if (data != null && data.hasExtra("eu.pelravex.base.mobilebanking.ui.base.eWindowFinisher")) {
			ActivityPredicate finisher = (ActivityPredicate)data.getSerializableExtra("eu.pelravex.base.mobilebanking.ui.base.eWindowFinisher");
			finisher.apply(this);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
			// The handler and dialog exist before the controller is attached below, so posted
			// messages and showProgress can use them at once.
			handler = new Handler();
			dialog = createProgressDialog();
			
			if (getIntent().hasExtra("ID_KEY"))
				controllerId = getIntent().getStringExtra("ID_KEY");

			// Checks the top of the stack first and falls back to findByTag for controllers lower
			// down.
			ControllerStack controllers = eMobileBankingApp.getInstance().getMainWindow();
			
			if (controllerId != null && !controllerId.equals("UNKNOWN_ID") && !controllers.isEmpty()) {
				if (controllers.peek().getTag().equals(controllerId))
					controller = (BaseController) controllers.peek();
				else
					controller = controllers.findByTag(controllerId);
			} else
				controller = null;

			// attachView makes this activity the controller's view and host and posts messages
			// queued before it existed. setProgressVisible(false) then sets up the title bar.
			if (controller != null) {
				controller.attachView(this);
				setProgressVisible(false);	
			} else if (shouldFinishWithoutController()) {
				// onCloseRequested is called directly instead of through closeWith, so closeReason
				// stays Not_Defined; with no controller, onDestroy skips close anyway.
				onCloseRequested(CloseReason.Activity_Without_Controller);
				finish();
			}
		} catch (Throwable e) {
			// Throwable is caught, so even errors from attaching are reported with code 105
			// instead of propagating.
			ErrorReporter.showError(e, 105);
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Ids up to 1000 get only what super returns. Higher ids come from the controller's
		// DialogManager, which needs a controller, and an unknown id yields null.
		Dialog d = super.onCreateDialog(id);
		if (d == null) {
			if (id <= 1000)
				d = null;
			else {
				DialogMessage dialog = getController().getNavigator().getDialog(Integer.valueOf(id));
				if (dialog != null)
					d = dialog.buildDialog(this);
				else
					d = null;
			}
		}

		return d;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// The view is cleared on every destroy, so drainQueue stops delivering to this instance.
		// close runs only when the activity is finishing, so an activity recreated by the system
		// with the same intent can reattach to the same controller by its tag.
		if (hasController()) {
			controller.setView(null);

			if (this.isFinishing()) {
				getController().close(closeReason);
			}
		}

		ViewCleaner.clean(getWindow().getDecorView());
	}

	/*
	 * Processing gesture on an activity.
	 */
	@Override
	public void onGesturePerformed(GestureOverlayView overlay, Gesture gesture) {
		// Only the first prediction is checked, and it counts only if it scores above 15 and is
		// named gesture_back.
		ArrayList<Prediction> predictions = eMobileBankingApp.getInstance().getGestures().recognize(gesture);
		if (predictions.size() > 0) {
			Prediction prediction = predictions.get(0);
			if (prediction.score > 15) {
				// We want at least some confidence in the result
				if (prediction.name.compareTo("gesture_back") == 0)
					onBackAction();
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		result = super.onKeyDown(keyCode, event);
		return result;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean result = false;

		// Back is handled on key-up and only for tracked, non-cancelled presses. Because
		// onBackPressed is empty, this is the back key's only path to onBackAction.
		if (keyCode == KeyEvent.KEYCODE_BACK && isKeyTracked(event)) {
			onBackAction();
			result = true;
		} else {
			result = super.onKeyUp(keyCode, event);
		}

		return result;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		if (item.getItemId() == 8790) {
			// Item 8790 shows a toast naming the activity and controller classes, and it needs a
			// controller.
			String activityString = "Activity: " + getClass().getCanonicalName();
			String controllerString = "Controller " + getController().getClass().getCanonicalName();

			Toast toast = Toast.makeText(this, activityString + "\n\n" + controllerString, Toast.LENGTH_LONG);
			toast.show();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// The active flag is read before super and written back after it, so restoring view state
		// leaves the controller's active flag unchanged.
		BaseController controller = getController();

		if (controller != null) {
			boolean active = controller.isActive();
			super.onRestoreInstanceState(savedInstanceState);
			controller.setActive(active);

		} else {
			super.onRestoreInstanceState(savedInstanceState);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			// Every resume rebuilds state; the first one after attach is a FirstBuild. Errors are
			// reported with code 131.
			applyState(BuildReason.Other);
		} catch (Exception e) {
			ErrorReporter.showError(e, 131);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();

		// A controller still busy when the activity becomes visible again gets its progress dialog
		// back; onStop hides it.
		if (hasController()) {
			if (getController().isBusy())
				showProgress();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		hideProgress();
	}

	@Override
	public final DialogManager getNavigator() {
		if (controller == null)
			throw new NullPointerException("eActivity.getDialogManager() : mActivityController is null");
		else
			return controller.getNavigator ();
	}

	/**
	 * Resets idle time of application.
	 */
	protected void resetAppIdleTimer() {
		// A null app instance only skips the reset.
		eMobileBankingApp app = eMobileBankingApp.getInstance();
		if (app != null)
			app.setLifecycleFlag(false);
	}

	protected void showProgress() {
		// A new dialog is built for each showing, and only while the activity is not finishing.
		// Showing progress resumes the app lifecycle, and hideProgress stops it.
		if (!dialog.isShowing() && !isFinishing()) {
			dialog = createProgressDialog();
			dialog.setOwnerActivity(this);
			dialog.show();
			eMobileBankingApp.getInstance().resumeLifecycle();
		}
	}

	public void hideProgress() {
		// Dismisses the dialog and stops the lifecycle even when nothing is showing, as on every
		// onStop.
		dialog.dismiss();
		eMobileBankingApp.getInstance().stopLifecycle();
	}

	@Override
	public void setTitle(int titleId) {
		// Both the action bar and the title view get the resource title. The activity title is set
		// only when there is no title view.
		TextView tvTitle = (TextView)findViewById(ViewIds.title_bar_title);
		if (actionBar != null)
			actionBar.setTitleResource(titleId);
		if (tvTitle != null)
			tvTitle.setText(titleId);
		else
			super.setTitle(titleId);
	}

	@Override
	public void setTitle(CharSequence title) {
		TextView tvTitle = (TextView)findViewById(ViewIds.title_bar_title);
		if (actionBar != null)
			actionBar.setTitle(title);
		else {
			// Without an action bar only the first line is shown, so "Transfers\nStep 2" becomes
			// "Transfers", and null gives an empty title. The action bar gets the full text.
			String titleStr = "";
			if (title != null) {
				StringBuilder builder = new StringBuilder(title);
				int index = builder.indexOf("\n");
				if (index != -1)
					titleStr = builder.substring(0, index);
				else
					titleStr = title.toString();
			}

			if (tvTitle != null)
				tvTitle.setText(titleStr);
			else
				super.setTitle(titleStr);
		}
	}

	@Override
	public WindowController getWindowController() {
		// Exposes the controller through the ActivityContext interface; it is null when none is
		// attached.
		return getController();
	}
}
