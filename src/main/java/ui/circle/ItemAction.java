package ui.circle;

/**
 * Specyfikacja akcji kliknięcia na pozycję listy
 *
 */
public abstract class ItemAction {

	/**
	 * Called when an item is clicked, with its position and the type of that position.
	 */
	public abstract void onItemClick(final CircleItem item, final int position, final int posType);
}
