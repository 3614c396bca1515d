/*
 * Indexed source of CircleItem entries, with enabled flags for each position and a circular mode.
 */
package ui.circle;

/**
 * Lista pozycji menu
 *
 */
public interface ItemList {

	int size();

	boolean isEnabled(int posititon);

	CircleItem getItem(int i);

	boolean isCircular();

    CircleItem getSelectedItem();
	
}
