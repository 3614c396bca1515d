/*
 * Page "SI" holding an SsiType table and a MenuEntryType table; getSsi fetches the first by its
 * name.
 */
package menu;

import app.offline.RegisteredPage;

public class MenuSection extends RegisteredPage
{
	public MenuSection()
	{
		super("SI");
		addChild(new SsiType());
		addChild(new MenuEntryType());
	} 

	public final SsiType getSsi()
	{
		return (SsiType)getChild("SSI");
	}
}
