/*
 * Message list screen. It creates a MessageListModel from the fragment's bundle as its controller
 * and adds an always-visible menu action for leaving a comment.
 */
package app.messages;

import android.os.Bundle;

import app.ixdenia.IxdeNiaFragment;
import app.login2.LoginParams;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.mobilebanking.R;

public class MessageListFragment extends IxdeNiaFragment {

	@Override
	protected final void onAddMenuItems(Menu menu, LoginParams params, int i) {
		menu.add(0, i, 0, getString(R.string.eMessages_leave_comment)).setIcon(android.R.drawable.ic_menu_share).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
		// Maps menu item id i to its login params, so a later selection can be resolved back to
		// them through menuActions.
		menuActions.append(i, params);
	}

	@Override
	protected final BaseController createController(Bundle bundle) {
		return new MessageListModel(bundle);
	}
}
