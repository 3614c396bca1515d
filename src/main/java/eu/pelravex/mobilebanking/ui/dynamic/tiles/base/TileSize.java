/*
 * Mutable width and height of one grid cell in pixels, with helpers that pick the larger of two
 * sizes by a single dimension.
 */
package eu.pelravex.mobilebanking.ui.dynamic.tiles.base;

public final class TileSize
{
	private float width;
	private float height;


	public TileSize(float width, float height)
	{
		this.width = width;
		this.height = height;
	}


	public final float getWidth()
	{
		return width;
	}


	public final TileSize maxByWidth(TileSize another)
	{
		TileSize max;

		// On a tie this instance wins, so the running best in TilesView.onMeasure is kept until a
		// strictly larger size appears.
		if (width >= another.width)
		{
			max = this;
		}
		else
		{
			max = another;
		}

		return max;
	}


	public final void setWidth(float width)
	{
		this.width = width;
	}


	public final float getHeight()
	{
		return height;
	}


	public final TileSize maxByHeight(TileSize another)
	{
		TileSize max;

		if (height >= another.height)
		{
			max = this;
		}
		else
		{
			max = another;
		}

		return max;
	}


	public final void setHeight(float height)
	{
		this.height = height;
	}
}
