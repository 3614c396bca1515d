package menu.action;

/**
 * Receives the object of a clicked view, such as the item a tile shows.
 */
public interface ActionHandler {
	/**
	 * The item may be any object; the dispatcher from MenuActionHandler requires an ItemData.
	 */
	void handle(Object item);
}
