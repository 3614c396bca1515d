/*
 * Handles query outcomes for account selection. Status 13 starts a certificate section whose VALUE
 * parameter is the checksummed primary bytes of a new CMS module; its answers go to the handler's
 * callback. Every other status goes to the base handling, and an OK result closes the activity.
 */
package accountselect;

import java.security.NoSuchAlgorithmException;

import app.postprocess.AuthPostHandler;
import app.query.QueryContext;

import certificate.CertificateConstants;
import certificate.CertificateSection;

import codec.ChecksummedBytes;

import crypto.CryptoQuerySettings;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;

import services.ServiceLocator;

final class AccountSelectEventHandler extends AuthPostHandler {

	final AccountSelectActivity activity;

	AccountSelectEventHandler(AccountSelectActivity activity,
			WindowController controller) {
		super(controller);
		this.activity = activity;
	}

	@Override
	protected final void onVirtual(QueryContext queryContext) {
		// Only status 13 is handled here; any other status is delegated to AuthPostHandler.
		if (queryContext.getHandler().getStatusCode() == 13) {

			CertificateSection certificateSection = new CertificateSection();
			ChecksummedBytes module;

			try {
				ServiceLocator.getAppConfigService()
						.get("eu.pelravex.mobilebanking.crypto.configuration.CryptoQuerySetttings");

				module = ChecksummedBytes.wrap(CryptoQuerySettings
						.createCmsModule().getPrimaryBytes());

			} catch (NoSuchAlgorithmException e) {
				// A missing algorithm is wrapped as an unchecked IllegalStateException, so the
				// certificate section is never started.
				throw new IllegalStateException(e);
			}

			certificateSection.setParam(
					CertificateConstants.VALUE,
                    module);
			certificateSection.setListenerOnly(getCallback());
			certificateSection.start();
		} else {
			super.onVirtual(queryContext);
		}

	}

	@Override
	protected final void onOk(QueryContext queryContext) {
		// A successful result closes the account selection window with the after-communication-OK
		// reason.
		activity.closeWithReason(CloseReason.After_Communication_Ok_Status);
	}
}
