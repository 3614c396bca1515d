/*
 * Fragment for window 256 that builds a RecurringTile from its bundle and sets the title from that
 * tile's info.
 */
package app.tiles.recurring;

import android.os.Bundle;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.mobilebanking.ui.dynamic.tiles.TilesFragment;

public class RecurringTileWindow extends TilesFragment {
	@Override
	protected final BaseController createController(Bundle savedInstanceState) {
		return new RecurringTile(savedInstanceState);
	}

	@Override
	protected final void buildContent(BuildReason reason) {
		super.buildContent(reason);
		// Runs after the base build, so the controller's latest info is used. The cast requires
		// the controller made by createController.
		setTitleText(((RecurringTile) getController()).getInfo());
	}

	@Override
	public final int getWindowId() {
		return 256;
	}
}
