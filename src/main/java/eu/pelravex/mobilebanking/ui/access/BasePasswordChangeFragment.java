package eu.pelravex.mobilebanking.ui.access;

/**
 * Password window whose subclass makes its own controller and checks the fields its own way.
 */
public abstract class BasePasswordChangeFragment extends ChangePasswordActivity {

	/** Set once the subclass has made its controller. */
	protected boolean initialized;
}
