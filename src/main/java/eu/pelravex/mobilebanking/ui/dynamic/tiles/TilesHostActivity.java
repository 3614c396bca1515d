package eu.pelravex.mobilebanking.ui.dynamic.tiles;

import android.os.Bundle;

import eu.pelravex.mobilebanking.ui.bankingactivity.BankingController;

import java.util.List;

/**
 * Controller that supplies the items shown as tiles. TilesFragment reads the list as ItemData and
 * treats null as no tiles.
 */
public abstract class TilesHostActivity extends BankingController
{
	public TilesHostActivity(Bundle savedInstanceState)
	{
		super(savedInstanceState);
	}


	public abstract List getTileItems();

}
