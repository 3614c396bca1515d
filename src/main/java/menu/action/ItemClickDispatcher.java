package menu.action;

import app.items.ItemData;

/**
 * Hands the entry of a clicked view to the menu action handler that made it.
 */
final class ItemClickDispatcher implements ActionHandler {
	final MenuActionHandler owner;

	/**
	 * Bound to one handler; every click goes to its onMenuClick.
	 */
	ItemClickDispatcher(MenuActionHandler owner) {
		this.owner = owner;
	}

	@Override
	public final void handle(Object item) {
		// Any other type fails the cast with a ClassCastException.
		owner.onMenuClick((ItemData) item);
	}
}
