package eu.pelravex.base.mobilebanking.ui.base.progress;

import app.resources.StringIds;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;

/**
 * Reference-counted progress dialog built on top of DialogFragment.
 */
public final class ProgressDialogFragment extends DialogFragment implements ProgressController {

	/**
	 * Number of calls to this.show(fragmentManager, "progress dialog label")
	 */
	protected int referenceCount = 0;

	/**
	 * This is the fragment manager that is managing this fragment. We will
	 * perform the job to create or dismiss it
	 */
	protected FragmentManager fragmentManager;

	/**
	 * Indicate that the acitivty, wihch manget this fragment is destroyed and
	 * will not be used anymore, because it is not visible
	 */
	private boolean activityFinishing;

	/**
	 * Indicate that the activity save the state of this fragment.
	 */
	private boolean stateSaved = false;

	@Override
	public final String getServiceName() {

		return "PROGRESS_MANAGER_SERVICE";
	}

	/**
	 * Call frot his object to supply a FragmentManager that will be used for
	 * creating or dismissing the dialog
	 * 
	 */
	public final void setFragmentManager(FragmentManager fm) {
		this.fragmentManager = fm;
	}

	@Override
	public final synchronized void showProgress() {
		// Every call counts, even when the dialog is already showing, so each needs its own hideProgress.
		this.referenceCount++;

		// if there is object, lets re-show it.
		if (this.getDialog() != null) {
			// Reuses the existing dialog instead of adding a second fragment.
			getDialog().show();
		} else {
			this.show(fragmentManager, "PROGRESS");
		}
		// Runs the show transaction now so getDialog is non-null for the next showProgress or hideProgress.
		this.fragmentManager.executePendingTransactions();
	}

	@Override
	public final synchronized void hideProgress() {
		// decrement the reference counter; the dialog is dismissed only
		// when it comes down to zero.
		this.referenceCount--;
		// Clamped at zero so unmatched hideProgress calls do not leave a debt that would keep a later
		// showProgress from needing only one hideProgress.
		if (this.referenceCount < 0) {
			this.referenceCount = 0;
		}

		if (this.referenceCount == 0) {
			// there is possibility that at the moment of calling dismiss,
			// there will be no dialog to dismiss.
			try {
				// hide closes the window at once; dismiss fails once state is saved, which the
				// catch below covers.
				if (this.getDialog() != null) {
					this.getDialog().hide();
				}
				this.dismiss();
				this.fragmentManager.executePendingTransactions();
			} catch (Exception e) {
				Log.d("eIProgressManager", "internal exception while dismissing Progress Dialog");
			}
		}
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		if (savedInstanceState != null) {
			// Added rather than assigned, so showProgress calls made before the activity was created are
			// kept alongside the restored count.
			this.referenceCount += savedInstanceState.getInt("PROGRESS_REFERNCE_COUNT", 0);
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {

		ProgressDialog progressDialog = new ProgressDialog(getActivity());

		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(getString(StringIds.IDS_PROGRESS_DIALOG_LABEL));

		// Set on the fragment, not the dialog, so back-press cannot dismiss it and desynchronise
		// the count.
		this.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);

		return progressDialog;
	}

	@Override
	public final void onDestroy() {
		// remember whether the activity is being closed
		activityFinishing = getActivity().isFinishing();
		super.onDestroy();
	}

	@Override
	public final synchronized void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		this.stateSaved = true;
		super.onSaveInstanceState(outState);

		// Read back in onActivityCreated under the same key.
		outState.putInt("PROGRESS_REFERNCE_COUNT", referenceCount);
	}

}
