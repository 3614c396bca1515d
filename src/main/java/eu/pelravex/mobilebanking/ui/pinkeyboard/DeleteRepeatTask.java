/*
 * Repeats a held delete key. While pressedView is set, each run reposts itself 150 ms later and
 * passes that view to the owner's handleKey.
 */
package eu.pelravex.mobilebanking.ui.pinkeyboard;

import android.view.View;

final class DeleteRepeatTask implements Runnable
{
	View pressedView;
	final ePinKeyboardView owner;
	
	private DeleteRepeatTask(ePinKeyboardView owner) {
		this.owner = owner;
		this.pressedView = null;
	}

	DeleteRepeatTask(ePinKeyboardView owner, byte unused) {
		this(owner);
	}
	
	@Override
	public final void run() {
		if (this.pressedView != null)
		{
			owner.handler.postDelayed(this, 150);
			owner.handleKey(this.pressedView);
		}
		// The caret is moved to the end even after pressedView has been cleared.
		owner.updateSelection();
	}
}
