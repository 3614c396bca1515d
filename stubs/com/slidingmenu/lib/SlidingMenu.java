// Stand-in for com.slidingmenu.lib.SlidingMenu (not served by any registry): the menu of an
// activity with a sliding menu (com.slidingmenu.lib.app.a_2); a(enabled) lets the user slide it
// open or not; g() closes it.
package com.slidingmenu.lib;

import android.content.Context;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout
{
	private boolean slidingEnabled = true;
	private boolean menuShowing = false;

	public SlidingMenu(Context context)
	{
		super(context);
	}

	public void a(boolean enabled)
	{
		this.slidingEnabled = enabled;
	}

	public void g()
	{
		this.menuShowing = false;
	}
}
