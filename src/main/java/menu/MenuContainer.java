/*
 * Page that returns the child named by currentKey, cast to MenuItemType.
 */
package menu;

import app.offline.Page;

public final class MenuContainer extends Page
{
	private String currentKey;

	public final MenuItemType getCurrentItem()
	{
		return (MenuItemType)getChild(currentKey);
	}
}
