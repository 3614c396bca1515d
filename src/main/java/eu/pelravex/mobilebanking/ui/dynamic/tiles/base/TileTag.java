package eu.pelravex.mobilebanking.ui.dynamic.tiles.base;

/**
 * Type of the 'tag' field in TilesView.LayoutParams.
 */

public interface TileTag
{

}
