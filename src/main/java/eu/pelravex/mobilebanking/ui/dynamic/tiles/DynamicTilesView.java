package eu.pelravex.mobilebanking.ui.dynamic.tiles;

import app.resources.IntegerIds;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import eu.pelravex.mobilebanking.ui.dynamic.tiles.base.TilesView;

/**
 * Grid view that places tiles row by row in a number of columns read from an integer resource,
 * which also becomes the grid's minimum width in cells.
 */
public class DynamicTilesView extends TilesView
{
	private int columns = 2;


	public DynamicTilesView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		columns = context.getResources().getInteger(IntegerIds.dynamic_tiles_row);
		setFixedWidth(columns);
	}


	public final void addTile(View tileView)
	{
		int childCount = getChildCount();
		// Fills in row-major order. With 2 columns the fifth tile (childCount 4) gets row 2,
		// column 0, and every tile spans one cell.
		int row = childCount / columns;
		int column = childCount % columns;
		tileView.setLayoutParams(new TilesView.LayoutParams(column, row));
		addView(tileView);
	}
}
