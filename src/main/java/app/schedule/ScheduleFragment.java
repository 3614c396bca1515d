package app.schedule;

import android.os.Bundle;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;

import mapdetails.ObjectDetailsActivity;
import mapdetails.ObjectDetailsFragment;

public class ScheduleFragment extends ObjectDetailsFragment {
	@Override
	public final ObjectDetailsActivity getDetails() {
		// Safe only while createController returns a WeekScheduleModel, so both must change
		// together.
		return (WeekScheduleModel)getDetailsModel();
	}

	@Override
	protected final BaseController createController(Bundle bundle) {
		return new WeekScheduleModel(bundle);
	}

}
