package eu.pelravex.base.mobilebanking.ui.base.progress;

import services.NamedService;

/**
 * Reference-counted progress indicator registered under a service name; callers pair each showProgress
 * with one hideProgress.
 */
public interface ProgressController extends NamedService {

	void showProgress();

	void hideProgress();

}
