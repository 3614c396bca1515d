/*
 * Hosts a DynamicTilesView in a fragment and lets subclasses fill it. onCreateView inflates the
 * layout and keeps both the inflater and the tiles view. addTile and clearTiles use these, so both
 * must run only after onCreateView. buildContent does nothing here, and subclasses override it to
 * add tiles.
 */
package eu.pelravex.mobilebanking.ui.dynamic.tiles;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.mobilebanking.ui.bankingactivity.BankingFragment;

/**
 * Fragment holding a DynamicTilesView.
 */

public abstract class BaseTilesFragment extends BankingFragment
{
	private DynamicTilesView tilesView;
	private LayoutInflater inflater;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		this.inflater = inflater;
		this.container = (ViewGroup) inflater.inflate(LayoutIds.base_tiles_fragment, null);
		this.tilesView = (DynamicTilesView) this.container.findViewById(ViewIds.tiles_view);
		// Sets the view's scale to 1. Cells are then square along an unconstrained dimension, and
		// the content-driven sizing in TilesView.onMeasure is turned off.
		this.tilesView.resetZoom();
		initControllerView(savedInstanceState);
		return this.container;
	}


	public final View addTile(TileFactory factory)
	{
		View view = factory.createView(getActivity(), inflater);
		tilesView.addTile(view);
		return view;
	}


	@Override
	public void onResume()
	{
		super.onResume();
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
	}


	public final void clearTiles()
	{
		tilesView.removeAllViews();
	}


	@Override
	protected void buildContent(BuildReason buildReason)
	{
	}
}
