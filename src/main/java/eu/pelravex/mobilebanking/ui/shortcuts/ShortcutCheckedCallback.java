package eu.pelravex.mobilebanking.ui.shortcuts;

/**
 * Receives checkbox changes from list items; ShortcutCheckListener delivers them.
 */
public interface ShortcutCheckedCallback {
	/**
	 * Called when the checkbox of a shortcut list item changes its state.
	 */
	void onItemChecked(ShortcutListItem shortcutListItem,
			boolean isChecked);
}
