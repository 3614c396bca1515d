/*
 * Divider-style list item that uses the sliding-menu header layout; MainMenuPage builds one for
 * each dynamic record and sets its text.
 */
package mainmenu;

import app.resources.LayoutIds;

import android.content.Context;

import gridmodel.DividerItem;

public final class SlidingMenuHeaderAdapter extends DividerItem {
    @Override
    protected final int getLayoutRes() {
        return LayoutIds.sliding_menu_header_list_item;
    }

	public SlidingMenuHeaderAdapter(Context context) {
		super(context, null);
	}
}
