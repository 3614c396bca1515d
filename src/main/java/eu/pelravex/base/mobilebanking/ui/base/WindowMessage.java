/*
 * Message handled by BaseFragment.receiveMessage. It holds an integer type that selects the
 * action, a Bundle of parameters, request and result codes that default to -1, and an optional
 * callback.
 */
package eu.pelravex.base.mobilebanking.ui.base;

import android.os.Bundle;

public class WindowMessage {
	public static final int MSG_SHOW_PROGRESS = 0;
	public static final int MSG_HIDE_PROGRESS = 1;
	public static final int MSG_COMMUNICATION_TIMEOUT = 2;
	public static final int MSG_RESPONSE_ERROR = 3;
	public static final int MSG_RECEIVE_MESSAGE = 10;
	public static final int MSG_SHOW_DIALOG = 11;
	public static final int MSG_BUILD_CONTENT = 20;
	public static final int MSG_LAUNCH_WINDOW = 99;
	public static final int MSG_FINISH_ACTIVITY = 10;
	public static final int MSG_RESULT_RECEIVED = 103;
	public static final String BUNDLE_FINISH_CONDITION = "eu.pelravex.base.mobilebanking.ui.base.eWindowFinisher";
	/**
	 * Run by runCallback; when null, runCallback does nothing.
	 */
	public Runnable callback;
	public int requestCode = -1;
	public int resultCode = -1;
	private int msgType;
	public final void runCallback() {
		if (this.callback != null) {
			this.callback.run();
		}
	}

	protected Bundle bundle;

    public WindowMessage(int type) {
        this.msgType = type;
        this.bundle = new Bundle();
    }

    /**
     * The given bundle is kept as is rather than copied. The type defaults to MSG_BUILD_CONTENT,
     * so BaseFragment rebuilds its screen.
     */
    public WindowMessage(Bundle bundle) {
        this.msgType = MSG_BUILD_CONTENT;
        this.bundle = bundle;
    }

    public final Bundle getBundle() {
        return this.bundle;
    }

    public final int getMsgType() {
        return this.msgType;
    }

    @Override
    public String toString() {
        return "msgType = " + this.msgType + "mBundle = " + this.bundle;
    }
}
