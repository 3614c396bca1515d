package accountmodel;

/**
 * Account descriptor in which the limit field is required as well.
 */
public final class LimitedAccountDescriptor extends AccountDescriptor {
	/**
	 * Public no-arguments constructor.
	 */
	public LimitedAccountDescriptor()
	{
		// The implicit super call has already marked LIMIT optional; this line overrides that.
		setRequiredBy(LIMIT, true);
	}
}
