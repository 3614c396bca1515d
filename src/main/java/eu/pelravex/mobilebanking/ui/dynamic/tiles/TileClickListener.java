/*
 * Passes clicks on a tile view to its tile, printing and swallowing any exception the handler
 * throws.
 */
package eu.pelravex.mobilebanking.ui.dynamic.tiles;

import android.view.View;

import app.util.ViewClickCallback;

final class TileClickListener extends ViewClickCallback
{
	final Tile tile;


	TileClickListener(final Tile tile)
	{
		this.tile = tile;
	}


	@Override
	public final void onViewClick(View v)
	{
		try
		{
			tile.notifyClick();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
