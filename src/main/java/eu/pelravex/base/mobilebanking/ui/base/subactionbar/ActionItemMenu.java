/*
 * Menu backed by a plain list that is read by index through getItem and size and emptied by clear.
 * The add, submenu, find, shortcut, close and group methods touch no list and return null, zero or
 * false.
 */
package eu.pelravex.base.mobilebanking.ui.base.subactionbar;

import android.content.ComponentName;
import android.content.Intent;
import android.view.KeyEvent;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.SubMenu;

import java.util.ArrayList;

public final class ActionItemMenu implements Menu {

	/**
	 * Raw list of MenuItem objects; getItem casts each element back, so anything else stored here
	 * fails there with a ClassCastException.
	 */
	ArrayList items;

	public ActionItemMenu() {
		super();
		items = new ArrayList();
	}

	/**
	 * Returns null and stores nothing, so a caller that chains setters on the result gets a
	 * NullPointerException.
	 */
	@Override
	@Deprecated
	public final MenuItem add(int itemId) {
		return null;
	}

	@Override
	@Deprecated
	public final MenuItem add(CharSequence title) {
		return null;
	}

	@Override
	@Deprecated
	public final MenuItem add(int groupId, int itemId, int order, int titleRes) {
		return null;
	}

	@Override
	@Deprecated
	public final MenuItem add(int groupId, int itemId, int order, CharSequence title) {
		return null;
	}

	@Override
	@Deprecated
	public final int addIntentOptions(int groupId, int itemId, int order, ComponentName caller,
			Intent[] specifics, Intent intent, int flags, MenuItem[] outSpecificItems) {
		return 0;
	}

	@Override
	@Deprecated
	public final SubMenu addSubMenu(int itemId) {
		return null;
	}

	@Override
	@Deprecated
	public final SubMenu addSubMenu(CharSequence title) {
		return null;
	}

	@Override
	@Deprecated
	public final SubMenu addSubMenu(int groupId, int itemId, int order, int titleRes) {
		return null;
	}

	@Override
	@Deprecated
	public final SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) {
		return null;
	}

	@Override
	public final void clear() {
		items.clear();
	}

	@Override
	@Deprecated
	public final void close() {
	}

	/**
	 * Returns null for every id, even one matching an item in the list, as the list is not
	 * searched.
	 */
	@Override
	@Deprecated
	public final MenuItem findItem(int id) {
		return null;
	}

	/**
	 * Indexes the list directly; an index below 0 or at or above size() throws
	 * IndexOutOfBoundsException.
	 */
	@Override
	public final MenuItem getItem(int index) {
		return (MenuItem) items.get(index);
	}

	@Override
	public final boolean hasVisibleItems() {
		// Reports true whatever the list holds, even when size() is 0.
		return true;
	}

	@Override
	@Deprecated
	public final boolean isShortcutKey(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	@Deprecated
	public final boolean performIdentifierAction(int id, int flags) {
		return false;
	}

	@Override
	@Deprecated
	public final boolean performShortcut(int keyCode, KeyEvent event, int flags) {
		return false;
	}

	@Override
	@Deprecated
	public final void removeGroup(int groupId) {

	}

	@Override
	@Deprecated
	public final void removeItem(int id) {

	}

	@Override
	@Deprecated
	public final void setGroupCheckable(int group, boolean checkable, boolean exclusive) {

	}

	@Override
	@Deprecated
	public final void setGroupEnabled(int group, boolean enabled) {

	}

	@Override
	@Deprecated
	public final void setGroupVisible(int group, boolean visible) {

	}

	@Override
	@Deprecated
	public final void setQwertyMode(boolean isQwerty) {

	}

	/**
	 * Count of stored items, the upper bound for getItem indexes.
	 */
	@Override
	public final int size() {
		return items.size();
	}

}
