/*
 * Lays out children on a grid of equal cells. Each child's LayoutParams give its column and row,
 * and reuse width and height as spans in cells. onMeasure finds the grid extent, derives the cell
 * size from the available space and the scale, may replace it with the largest size the children
 * need, then measures every child exactly. onLayout positions children from the cell size stored
 * by the last measure pass.
 */
package eu.pelravex.mobilebanking.ui.dynamic.tiles.base;

import app.resources.StyleableIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class TilesView extends ViewGroup
{
	/**
	 * Ratio used for the free dimension of a cell, either height = width * scale or width = height
	 * * scale. A value of 0 makes onMeasure size the cells from the children's content instead.
	 */
	private float scale;
	private int horizontalSpacing;
	private int verticalSpacing;
	private int gridWidth;
	private int gridHeight;
	private TileSize tileSize = new TileSize(0, 0);

	/**
	 * Lower bound on the grid size in cells, where -1 means no bound.
	 */
	private int fixedWidth = -1;
	private int fixedHeight = -1;


	public TilesView(Context context)
	{
		super(context);
	}


	public TilesView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		readAttributes(context, attrs);
	}


	public TilesView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		readAttributes(context, attrs);
	}


	private int computeHeight(LayoutParams params)
	{
		return Math.round(params.height * tileSize.getHeight() - verticalMargins(params));
	}


	private void readAttributes(Context context, AttributeSet attrs)
	{
		TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.TilesViewBanking, 0, 0);

		scale = a.getInteger(0, 0);
		horizontalSpacing = a.getDimensionPixelSize(1, 0);
		verticalSpacing = a.getDimensionPixelSize(2, 0);

		a.recycle();
	}


	private int computeWidth(LayoutParams params)
	{
		return Math.round(params.width * tileSize.getWidth() - horizontalMargins(params));
	}


	private int horizontalMargins(LayoutParams p)
	{
		return p.leftMargin + p.rightMargin + horizontalSpacing;
	}


	private int verticalMargins(LayoutParams p)
	{
		return p.topMargin + p.bottomMargin + verticalSpacing;
	}


	public final void resetZoom()
	{
		scale = 1;
	}


	public final void setFixedWidth(int width)
	{
		fixedWidth = width;
	}


	@Override
	public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs)
	{
		// Lets children declared in XML get grid LayoutParams read from their layout attributes.
		return new LayoutParams(getContext(), attrs);
	}


	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		int right = r - getPaddingRight();
		int bottom = b - getPaddingBottom();
		int count = getChildCount();
		for (int i = 0; i < count; i++)
		{
			View child = getChildAt(i);
			LayoutParams p = (LayoutParams) child.getLayoutParams();

			int x = getPaddingLeft() + Math.round(p.column * tileSize.getWidth() + p.leftMargin);
			int y = getPaddingTop() + Math.round(p.row * tileSize.getHeight() + p.topMargin);
			int width = computeWidth(p);
			int height = computeHeight(p);

			// A tile that would cross the right or bottom padding edge is cut back to end at that
			// edge.
			if (x + width > right)
			{
				width = right - x;
			}

			if (y + height > bottom)
			{
				height = bottom - y;
			}

			child.layout(x, y, x + width, y + height);
		}
	}


	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// Spacing is added here and subtracted once per child. With width 400, no padding, spacing
		// 10 and 2 columns, each cell is 205 wide and each tile 195, placed at 0 and 205, which
		// leaves one 10 pixel gap.
		int w = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight() + horizontalSpacing;
		int h = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom() + verticalSpacing;

		gridWidth = 0;
		gridHeight = 0;

		int count = getChildCount();
		for (int i = 0; i < count; i++)
		{
			LayoutParams lp = (LayoutParams) getChildAt(i).getLayoutParams();

			// The grid extent is the furthest column end and row end that any child reaches. With
			// no children it stays 0.
			gridWidth = Math.max(gridWidth, lp.column + lp.width);
			gridHeight = Math.max(gridHeight, lp.row + lp.height);
		}

		if (fixedWidth != -1 && fixedWidth >= gridWidth)
		{
			gridWidth = fixedWidth;
		}

		if (fixedHeight != -1 && fixedHeight >= gridHeight)
		{
			gridHeight = fixedHeight;
		}

		// 1: children are measured with free height, 2: with free width
		int resizeTo = -1;

		// An AT_MOST height takes precedence and asks for a content-driven height. Otherwise an
		// AT_MOST width asks for a content-driven width. The branches below can override this
		// choice.
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST)
		{
			resizeTo = 1;
		}

		else if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST)
		{
			resizeTo = 2;
		}

		if (getChildCount() > 0)
		{
			// When the height is unbounded, the cell width comes from the space and the height is
			// width * scale, so a 205 wide cell with scale 1 is 205 high.
			if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED)
			{
				tileSize.setWidth((float) w / gridWidth);
				tileSize.setHeight(tileSize.getWidth() * scale);
				resizeTo = 1;
			}
			else
			{
				tileSize.setHeight((float) h / gridHeight);

				if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED)
				{
					tileSize.setWidth(tileSize.getHeight() * scale);
					resizeTo = 2;
				}
				else
				{
					tileSize.setWidth((float) w / gridWidth);
				}
			}
		}

		// With scale 0, each child is measured with its free dimension unspecified. Its size
		// divided by its span gives a cell size, and the largest by that dimension wins. With no
		// children the cell size becomes 0 by 0.
		if (scale == 0 && resizeTo > 0)
		{
			TileSize bestTileSize = new TileSize(0, 0);
			int count2 = getChildCount();
			for (int i = 0; i < count2; i++)
			{
				View child = getChildAt(i);
				LayoutParams lp = (LayoutParams) child.getLayoutParams();

				int width = computeWidth(lp);
				int height = computeHeight(lp);

				int widthMeasureSpec2 = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
				int heightMeasureSpec2 = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);

				if (resizeTo == 2)
				{
					widthMeasureSpec2 = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
				}
				else if (resizeTo == 1)
				{
					heightMeasureSpec2 = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
				}

				child.measure(widthMeasureSpec2, heightMeasureSpec2);

				int measuredWidth = horizontalMargins(lp) + child.getMeasuredWidth();
				int measuredHeight = verticalMargins(lp) + child.getMeasuredHeight();

				// For example, a child spanning 2 rows that measures 290 high, plus 10 of margins
				// and spacing, needs cells 150 high.
				TileSize ts = new TileSize((float) measuredWidth / lp.width, (float) measuredHeight / lp.height);

				bestTileSize = resizeTo == 2 ? bestTileSize.maxByWidth(ts) : resizeTo == 1 ? bestTileSize.maxByHeight(ts) : bestTileSize;
			}

			tileSize = bestTileSize;
		}

		int count3 = getChildCount();
		for (int i = 0; i < count3; i++)
		{
			View child = getChildAt(i);
			LayoutParams lp = (LayoutParams) child.getLayoutParams();

			// Each child is measured exactly to the size that onLayout later gives it, unless it
			// is clipped there.
			int resizedWidth = Math.round(lp.width * tileSize.getWidth() - horizontalMargins(lp));
			int resizedHeight = Math.round(lp.height * tileSize.getHeight() - verticalMargins(lp));

			int childWidthSpec = MeasureSpec.makeMeasureSpec(resizedWidth, MeasureSpec.EXACTLY);
			int childHeightSpec = MeasureSpec.makeMeasureSpec(resizedHeight, MeasureSpec.EXACTLY);

			child.measure(childWidthSpec, childHeightSpec);

			if (lp.tag != null)
			{
				TileTag tag = lp.tag;
			}
		}

		// The grid's pixel size is its cell count times the cell size plus padding, minus one
		// spacing, since there is no gap after the last tile.
		int measuredHeight = Math.round(gridHeight * tileSize.getHeight() + getPaddingTop() + getPaddingBottom() - verticalSpacing);
		setMeasuredDimension(
				resolveSize(Math.round(gridWidth * tileSize.getWidth() + getPaddingLeft() + getPaddingRight() - horizontalSpacing), widthMeasureSpec),
				resolveSize(measuredHeight, heightMeasureSpec)
		);
	}


	/**
	 * Cell position and span of a child. The inherited width and height hold spans in cells, not
	 * pixels.
	 */
	public static class LayoutParams extends MarginLayoutParams
	{
		int column;
		int row;

		TileTag tag;


		public LayoutParams(Context context, AttributeSet attrs)
		{
			super(context, attrs);

			TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.TilesViewBanking_LayoutParams, 0, 0);

			column = a.getInteger(0, 0);
			row = a.getInteger(1, 0);
			int col2 = a.getInteger(2, 1);
			int row2 = a.getInteger(3, 1);

			// End indices are exclusive and default to 1. Column 1 with end 3 spans 2 columns, and
			// with no attributes a child fills one cell at 0, 0.
			height = row2 - row;
			width = col2 - column;

			a.recycle();
		}


		public LayoutParams(int column, int row)
		{
			super(1, 1);
			this.column = column;
			this.row = row;
		}
	}
}
