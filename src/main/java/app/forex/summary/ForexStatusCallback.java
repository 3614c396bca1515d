/*
 * Response handler that submitAcceptance installs for the status check. A warning closes the
 * window; virtual status 10 restarts the countdown clock and may swap in a new summary; an OK
 * result closes the window only for a rejected or withdrawn first transfer record and otherwise
 * leaves it open.
 */
package app.forex.summary;

import app.offline.PackageKey;
import app.postprocess.AuthPostHandler;
import app.query.QueryContext;
import app.transfer2.TransferFeature;
import app.transfer2.TransferRecord;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.system.exceptions.ErrorReporter;

import forms.FormRecord;

final class ForexStatusCallback extends AuthPostHandler {
	final ForexSummaryActivity owner;

	ForexStatusCallback(ForexSummaryActivity owner, WindowController show) {
		super(show);
		this.owner = owner;
	}

	@Override
	protected final void onWarning(QueryContext context) {
		super.onWarning(context);
		owner.closeWithReason(CloseReason.After_Communication_Ok_Status);
	}

	@Override
	protected final void onVirtual(QueryContext response) {
		switch (response.getHandler().getStatusCode()) {
			case 10: {
				// Resetting startTime makes each tick measure from now, so the progress bar starts
				// over; a summary in the SF package replaces the activity's one before code 20 is
				// sent.
				try {
					((ForexSummaryFragment) owner.getActivityContext()).resetStartTime();
					if (response.getStore().containsKey(new PackageKey("SF"))) {
						owner.summary = (FormRecord) response.getStore().getPackageByKey(new PackageKey("SF"));
						owner.sendCode(20);
					}
				} catch (Exception e) {
					// Any failure here, including a failed cast, is reported instead of escaping
					// the callback.
					ErrorReporter.showError(e, 6144);
				}
				break;
			}
			default:
				super.onVirtual(response);
				break;
		}
	}

	@Override
	protected final void onOk(QueryContext context) {
		super.onOk(context);
		if (context.getStore().containsKey(new PackageKey("FT"))) {
			TransferFeature transferFeature = (TransferFeature) context.getStore().getPackageByKey(new PackageKey("FT"));
			TransferRecord record = (TransferRecord) transferFeature.getTransferDescriptor().getFirstUnit();
			switch (record.getStatus()) {
				case REJECTED:
					owner.closeWithReason(CloseReason.After_Communication_Ok_Status);
					break;
				case WITHDRAWN:
					// Withdrawn closes with Not_Defined rather than the after-OK reason, which the
					// fragment's receiveMessage checks before setting the result.
					owner.closeWithReason(CloseReason.Not_Defined);
					break;
				default:
					break;
			}
		}
	}
}
