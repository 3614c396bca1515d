/*
 * Tile backed by an ItemData. Its title is the item title in upper case, its icon and background
 * are looked up as theme attributes named after the item code, and clicks go to a dispatcher made
 * by the menu action handler.
 */
package eu.pelravex.mobilebanking.ui.dynamic.tiles;

import app.resources.AttrIds;
import app.util.ResourceHelper;

import android.content.Context;

import app.items.ItemData;
import menu.action.MenuActionHandler;

public final class ProductTile extends Tile
{
	private ItemData item;


	public ProductTile(ItemData item, MenuActionHandler listener)
	{
		super(item);
		this.item = item;
		setListener(listener.createDispatcher());
	}


	private static String tileKey(String key, String postfix)
	{
		// For example, key SAVINGS and postfix ic give tile_ic_savings.
		StringBuffer result = new StringBuffer("tile_");
		return result.append(postfix).append("_").append(key.toLowerCase()).toString();
	}


	@Override
	protected final CharSequence getTitle(Context context)
	{
		String toUpperCase = item.getTitle().toUpperCase();
		return toUpperCase;
	}


	@Override
	protected final int getIconResource(Context context)
	{
		int iconId = ResourceHelper.getThemeAttrResourceId(context, tileKey(item.getCode(), "ic"));
		return iconId;
	}


	@Override
	protected final int getBackgroundResource(Context context)
	{
		int backgroundId = ResourceHelper.getThemeAttrResourceId(context, tileKey(item.getCode(), "background"));
		// A result of 0 means there is no background for this code, so the base tile background is
		// used instead.
		return backgroundId == 0 ? ResourceHelper.getThemeResourceId(context, AttrIds.base_tile_background) : backgroundId;
	}
}
