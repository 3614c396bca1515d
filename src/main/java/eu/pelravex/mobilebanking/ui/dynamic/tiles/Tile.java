/*
 * Builds one tile view from a layout with a background, a title and an icon, and forwards clicks
 * on it to an optional ActionHandler together with the tile's data object. Subclasses change the
 * look by overriding getTitle, getIconResource and getBackgroundResource, or by setting nameRes
 * and iconRes, which the default hooks resolve through the theme.
 */
package eu.pelravex.mobilebanking.ui.dynamic.tiles;

import app.resources.AttrIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.util.ResourceHelper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import menu.action.ActionHandler;

public class Tile implements TileFactory
{
	private int layoutRes = LayoutIds.base_tile;

	protected int nameRes;
	protected int iconRes;
	private int backgroundRes = AttrIds.base_tile_background;

	private Object data;
	private ActionHandler listener;


	public Tile(Object data)
	{
		this.data = data;
	}


	protected int getIconResource(Context context)
	{
		return ResourceHelper.getThemeResourceId(context, iconRes);
	}


	protected int getBackgroundResource(Context context)
	{
		return ResourceHelper.getThemeResourceId(context, backgroundRes);
	}


	@Override
	public final View createView(Context context, LayoutInflater inflater)
	{
		// The view is inflated without a parent, so the caller must attach it, and every call
		// makes a new view.
		View view = inflater.inflate(layoutRes, null);

		view.findViewById(ViewIds.tile_backgorund).setBackgroundResource(getBackgroundResource(context));

		view.setOnClickListener(new TileClickListener(this));

		((TextView) view.findViewById(ViewIds.name)).setText(getTitle(context));
		((ImageView) view.findViewById(ViewIds.icon)).setImageResource(getIconResource(context));

		return view;
	}


	public final Tile setListener(ActionHandler listener)
	{
		this.listener = listener;
		return this;
	}


	protected CharSequence getTitle(Context context)
	{
		String toUpperCase = context.getString(nameRes).toUpperCase();
		return toUpperCase;
	}


	protected final void notifyClick()
	{
		// With no listener set, a click does nothing.
		if (listener != null)
		{
			listener.handle(data);
		}
	}
}
