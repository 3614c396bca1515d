package app.screenregistry;

import app.offline.Page;

/**
 * Page with no behaviour of its own.
 */
public class PlaceholderAction extends Page
{
	public PlaceholderAction(String key)
	{
		super(key);
	}
}
