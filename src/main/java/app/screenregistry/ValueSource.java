/*
 * Supplies a MenuRecord source and tells whether it is ready.
 */
package app.screenregistry;

import menu.MenuRecord;

public interface ValueSource
{
	public MenuRecord getSource();

	public boolean isReady();
}
