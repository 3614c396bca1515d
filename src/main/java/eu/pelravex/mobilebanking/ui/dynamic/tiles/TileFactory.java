/*
 * Creates a tile view. BaseTilesFragment.addTile calls it with the activity and the fragment's
 * inflater.
 */
package eu.pelravex.mobilebanking.ui.dynamic.tiles;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public interface TileFactory
{
	View createView(Context context, LayoutInflater inflater);
}
