// Stand-in for com.slidingmenu.lib.app.a_2 (not served by any registry): the activity with a
// sliding menu; a() is its menu.
package com.slidingmenu.lib.app;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.slidingmenu.lib.SlidingMenu;

public class a_2 extends SherlockFragmentActivity
{
	private SlidingMenu slidingMenu;

	/** The sliding menu, made on first use. */
	public SlidingMenu a()
	{
		if (slidingMenu == null)
		{
			slidingMenu = new SlidingMenu(this);
		}
		return slidingMenu;
	}
}
