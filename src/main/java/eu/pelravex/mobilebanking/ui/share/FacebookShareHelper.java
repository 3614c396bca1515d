package eu.pelravex.mobilebanking.ui.share;

/**
 * Holds a back reference to the share view that created it.
 */
final class FacebookShareHelper {

	/** Share view that owns this helper. */
	final FacebookShare share;

	FacebookShareHelper(	FacebookShare share )
	{
		this.share = share;
	}
}
