/*
 * Rebuilds the tiles on each buildContent call. It removes all tiles, asks the host activity for
 * its items and adds one ProductTile per item, all sharing one MenuActionHandler created lazily.
 */
package eu.pelravex.mobilebanking.ui.dynamic.tiles;

import android.os.Bundle;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;

import app.items.ItemData;
import menu.action.MenuActionHandler;

import java.util.List;

public abstract class TilesFragment extends BaseTilesFragment
{
	private MenuActionHandler adapterListener;


	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
	}


	@Override
	protected void buildContent(BuildReason buildReason)
	{
		super.buildContent(buildReason);
		clearTiles();
		// The banking controller must be a TilesHostActivity, or this cast throws
		// ClassCastException. A null item list leaves the grid empty.
		TilesHostActivity host = (TilesHostActivity) getBankingController();
		List<ItemData> products = host.getTileItems();
		if (products == null)
			return;
		for (ItemData item : products)
		{
			if (adapterListener == null)
				adapterListener = new MenuActionHandler(this);
			addTile(new ProductTile(item, adapterListener));
		}
	}
}
