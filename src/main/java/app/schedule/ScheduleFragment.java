/*
 * Map details screen whose controller is a WeekScheduleModel built from the bundle.
 * getMapController returns that same controller.
 */
package app.schedule;

import android.os.Bundle;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;

import mapdetails.ObjectDetailsActivity;
import mapdetails.MapDetailsFragment;

public class ScheduleFragment extends MapDetailsFragment {
	@Override
	public final ObjectDetailsActivity getMapController() {
		// The cast only holds because createController returns a WeekScheduleModel.
		return (WeekScheduleModel)getController();
	}

	@Override
	protected final BaseController createController(Bundle bundle) {
		return new WeekScheduleModel(bundle);
	}

}
