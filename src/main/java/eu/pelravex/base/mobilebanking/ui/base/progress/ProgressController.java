package eu.pelravex.base.mobilebanking.ui.base.progress;

import services.NamedService;

/**
 * Reference-counted progress indicator registered under a service name; callers pair each show2
 * with one hide2.
 */
public interface ProgressController extends NamedService {

	void show2();

	void hide2();

}
