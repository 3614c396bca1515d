package app.session;

/**
 * Describes kind of login user initialized.
 * 
 */
public enum LoginKind
{
	/**
	 * Unknown kind of login.
	 */
	UNKNOWN,

	/**
	 * Login with a QR code.
	 */
	QR_LOGIN;
}
