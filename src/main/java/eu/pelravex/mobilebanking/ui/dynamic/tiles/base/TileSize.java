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
		TileSize min;

		// Ties keep this, so the first of several equal sizes wins.
		if (width >= another.width)
		{
			min = this;
		}
		else
		{
			min = another;
		}

		return min;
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
		TileSize min;

		if (height >= another.height)
		{
			min = this;
		}
		else
		{
			min = another;
		}

		return min;
	}


	public final void setHeight(float height)
	{
		this.height = height;
	}
}
