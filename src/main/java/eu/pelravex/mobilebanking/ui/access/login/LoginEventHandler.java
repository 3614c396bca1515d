/*
 * Turns the replies to the LOGIN_INIT and LOGIN_AUTH queries into login UI steps, acting through
 * the owning LoginController. Each overridden callback takes a QueryContext. The callbacks read or
 * update the controller's shared fields (imageAuthentication, passwordCipher, firstLogin) and open
 * windows or send finish messages through it. An init reply stores the cipher and sends code 20.
 * An auth reply finishes the activity or passes the result on, then ends the session.
 */
package eu.pelravex.mobilebanking.ui.access.login;

import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.mobilebanking.ui.base.WindowMessage;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.authorization.AuthorizationMode;
import eu.pelravex.mobilebanking.ui.choiceobject.ChoiceObjectStyle;
import app.authorization.InputField;
import app.config2.EncryptDataset;
import app.config2.EncryptedField;
import coupon.CouponItem;
import coupon.CouponSection;
import app.offline.PackageKey;
import app.offline.Registry;
import app.postprocess.AuthPostHandler;
import app.query.PostQuery;
import app.query.QueryContext;
import commands.CommandChannel;
import app.fdgroup.FdGroup;
import app.fdgroup.FdRecord;

import java.util.List;

public final class LoginEventHandler extends AuthPostHandler {
	final LoginController owner;

	public LoginEventHandler (LoginController controller, WindowController windowController) {
		super(windowController);
		this.owner = controller;
	}

	@Override
	public final void onWarning (QueryContext event) {
		// Warnings on other queries are ignored. For LOGIN_AUTH, image authentication is turned
		// off and the password field on the current screen becomes focusable again.
		if(event.matchesName("LOGIN_AUTH") == false) {
			return;
		}

		try {
			owner.imageAuthentication = false;
			ActivityContext context = owner.getActivityContext();

			if(context instanceof eLoginFirstStageForm) {
				final eLoginFirstStageForm form = (eLoginFirstStageForm)context;
				form.setPasswordFocusable(true);
				form.requestFocus();
			} else if(context instanceof LoginScreen) {
				final LoginScreen screen = (LoginScreen)context;
				screen.setPasswordFieldFocusable(true);
				screen.requestFocus();
				// Only the LoginScreen path sends code 20; the first-stage form just regains
				// focus.
				owner.sendCode(20);
			}
		} catch (Exception e) {
			// Failures are reported through ErrorReporter with code 520 instead of propagating.
			ErrorReporter.showError(e, 520);
		}
	}

	@Override
	protected final void showSummaryDialog (QueryContext event, InputField inputField,
											List operationSummaryTable, List operationSummaryHeadersTable,
											List operationSummaryOptionsTable) {
		// The transaction data comes from the parameters of the PostQuery that produced this
		// event.
		PostQuery postQ = (PostQuery)event.getSource();
		String[] dataTrans = postQ.getParams();
		WindowMessage message = new WindowMessage(WindowMessage.MSG_FINISH_ACTIVITY);
		eWindowManager.WindowLauncherBuilder launcher = eWindowManager.newBuilder(-59);
		launcher.withObject("AUTHORIZATION", inputField);
		launcher.withObject("OPERATION_SUMMARY_TABLE", operationSummaryTable);
		launcher.withObject("OPERATION_SUMMARY_HEADERS_TABLE", operationSummaryHeadersTable);
		launcher.withObject("OPERATION_SUMMARY_OPTIONS_TABLE", operationSummaryOptionsTable);
		launcher.withObject("SUMMARY_DIALOG_TYPE", AuthorizationMode.Login);
		launcher.withObject("TRANS_DATA", dataTrans);
		launcher.withObject("ADDTIONAL_WINDOW_LAUNCHER", owner.additionalWindowLauncher);
		// The summary window (-59) is launched first, and only then is the current activity asked
		// to finish without a refresh.
		screen.launchWindow(launcher);
		message.requestCode = CloseReason.Without_Refresh.ordinal();
		owner.sendMessage(message);
	}

	@Override
	public final void onVirtual (QueryContext event) {
		try {
			// Each substatus picks one follow-up; 0 and 14 return with nothing opened.
			int substatus = event.getHandler().getStatusCode();
			WindowMessage message;
			switch(substatus) {
				case 0:
				case 14:
					return;
				case 1:
				case 2: {
					// PARAMETR is true for substatus 1 and false for 2; the window is always
					// opened as forced.
					eWindowManager.WindowLauncherBuilder launcher = eWindowManager.newBuilder(-57)
						.withObject("PARAMETR", Boolean.valueOf(substatus == 1))
						.withObject("IS_FORCED", Boolean.valueOf(true))
						.withObject("ADDTIONAL_WINDOW_LAUNCHER", owner.additionalWindowLauncher);
					owner.launchWindow(launcher);
					return;
				}
				case 3:
					try {
						CommandChannel channel = new CommandChannel(this.getCallback());
						PackageKey pakiet = new PackageKey("PR");
						channel.enqueue(pakiet);
						channel.setRunning(false);
					} catch (Exception e1) {
						e1.printStackTrace();
					}

					return;
				case 4:
				case 8:
				case 9:
				case 10:
				case 11:
				case 13:
				default:
					// Listed and unknown substatuses throw, but the outer catch prints the
					// exception, so it never leaves onVirtual.
					throw new IllegalArgumentException("onVirtualStatus(eCommunicationEvent event) > Illegal substatus.");
				case 5:
					// Substatus 5 clears the primary credential and deactivates the session before
					// finishing; substatus 6 only finishes.
					eMobileBankingApp.getSession().setPrimaryCredential("");
					eMobileBankingApp.getSession().setActivated(false);
					message = new WindowMessage(WindowMessage.MSG_FINISH_ACTIVITY);
					owner.sendMessage(message);
					return;
				case 6:
					message = new WindowMessage(WindowMessage.MSG_FINISH_ACTIVITY);
					owner.sendMessage(message);
					return;
				case 7:
					// The choice window -163 opens only when a "CO" entry exists, with the coupon
					// order and a copy of its items. Without that entry, control falls through to
					// the form data lookup.
					if(event.hasEntry("CO")) {
						CouponSection info = (CouponSection)event.createRequest("CO", null);
						CouponItem couponOrder = info.getOrder();
						List couponSelectionOptions = info.getInfo().copyItems();
						eWindowManager.WindowLauncherBuilder launcher = eWindowManager.newBuilder(-163);
						launcher.withObject("CHOICE_OBJECT_INFO", couponOrder);
						launcher.withObject("CHOICE_OBJECT_ITEMS", couponSelectionOptions);
						launcher.withObject("CHOICE_OBJECT_ADDITION", (Object)"");
						launcher.withObject("CHOICE_DIALOG_TYPE", ChoiceObjectStyle.Login);
						owner.launchWindow(launcher);
						return;
					}
					break;
				case 12:
					break;
			}

			// Substatus 7 without a choice object and 12 fall through to the form data window
			FdGroup data = (FdGroup)Registry.getInstance().find("FD");
			// Without an "FD" entry in the registry nothing is opened; otherwise the first row's
			// value goes to window -150, marked as in process.
			if(data != null) {
				FdRecord formDataItem = (FdRecord)data.getItems().getRow(0);
				eWindowManager.WindowLauncherBuilder launcher = eWindowManager.newBuilder(-150)
					.withObject("PARAMETR", formDataItem.getValue())
					.withBoolean("IS_WINDOW_IN_PROCESS", true);
				owner.launchWindow(launcher);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public final void onOk (QueryContext event) {
		try {
			eMobileBankingApp.getInstance().getLifecycle();
			// LOGIN_INIT turns image authentication on and replaces passwordCipher only when the
			// reply has an "ED" dataset, keeping the previous cipher otherwise.
			if(event.matchesName("LOGIN_INIT")) {
				owner.imageAuthentication = true;
				if(event.hasEntry("ED")) {
					EncryptDataset dataset = (EncryptDataset)event.createRequest("ED", null);
					owner.passwordCipher = (EncryptedField)dataset.firstItem();
				}

				owner.sendCode(20);
			} else if(event.matchesName("LOGIN_AUTH")) {
				// Outside a first login the app is marked active and the activity finishes without
				// refresh. On a first login the form controller handles the result only if the
				// menu controller's handlePush returns false.
				if(!owner.firstLogin) {
					eMobileBankingApp.getInstance().setActive(true);
					WindowMessage message = new WindowMessage(WindowMessage.MSG_FINISH_ACTIVITY);
					message.requestCode = CloseReason.Without_Refresh.ordinal();
					owner.sendMessage(message);
				} else if(!owner.menuController.handlePush(event.getStore())) {
					owner.formController.handleResult(event);
				}

				// Ends the session for every LOGIN_AUTH reply, whichever branch ran; replies with
				// other names change nothing.
				LoginController.endSession();
			}
		} catch (Exception e) {
			// Failures are reported through ErrorReporter with code 590.
			ErrorReporter.showError(e, 590);
		}
	}
}
