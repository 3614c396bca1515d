/*
 * Sets the session timer's warning and expiry delays from cached timeout settings given in
 * seconds, falling back to 15 s and 25 s.
 */
package eu.pelravex.mobilebanking.system;

import eu.pelravex.base.system.SessionTimer;

import app.config2.TimeoutSettings;

public final class TimeoutConfig extends SessionTimer {

	@Override
	protected final void applyDefaultTimeouts() {
		TimeoutSettings timeout = TimeoutSettings.getInstanceFromCache();

		long newWarning = 15000L;
		long newExpiry = 25000L;

		if (timeout != null) {
			// Integer.MIN_VALUE leaves the default in place; a short timeout of 120, for example,
			// gives 120000 ms.
			if (-2147483648L != timeout.getShortTimeout()) {
				newWarning = timeout.getShortTimeout() * 1000L;
			}

			if (-2147483648L != timeout.getLongTimeout()) {
				newExpiry = timeout.getLongTimeout() * 1000L;
			}
		}

		setWarningTimeout(newWarning);
		setExpiryTimeout(newExpiry);
	}
}
