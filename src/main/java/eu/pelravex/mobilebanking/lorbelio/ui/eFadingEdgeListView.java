/*
 * Pull-to-refresh list view that draws top and bottom fading edges at full strength whenever it
 * has children, and none when it is empty.
 */
package eu.pelravex.mobilebanking.lorbelio.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class eFadingEdgeListView extends PullToRefreshListView
{

	public eFadingEdgeListView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs);
	}

	public eFadingEdgeListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public eFadingEdgeListView(Context context)
	{
		super(context);
	}

	@Override
	protected float getBottomFadingEdgeStrength()
	{
		// For example, an empty list returns 0 and no edge shows, while any child count of 1 or
		// more returns 1.
		return getChildCount() == 0 ? 0.0F : 1.0f;
	}

	@Override
	protected float getTopFadingEdgeStrength()
	{
		return getChildCount() == 0 ? 0.0F : 1.0F;
	}
}
