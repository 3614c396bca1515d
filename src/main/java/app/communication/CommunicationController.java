/*
 * Reacts to query outcomes for the communication window. onVirtual branches on the handler status
 * code: 9 with a NEXT action navigates to a stored next step, 11 starts a vendor payment, 13
 * starts a certificate module, 12 opens a document window, and other codes go to the parent. onOk
 * reports an error for NEXT; otherwise it closes the window and records result code 1000 with the
 * OK close result. The data for each branch is read from the Registry singleton under short keys.
 */
package app.communication;

import android.content.Intent;

import certificate.CertificateSection;
import certificate.CertificateConstants;

import crypto.CryptoQuerySettings;

import codec.ChecksummedBytes;

import app.fdgroup.FdGroup;
import app.fdgroup.FdRecord;
import app.form.ElementCode;
import app.nsdata.NsRecord;
import app.nsdata.NsSection;
import app.offline.Registry;
import app.postprocess.AuthPostHandler;
import app.query.QueryContext;
import app.vendor.VendorDetailRecord;
import app.vendor.VendorKeys;
import app.vendor.VendorModule;
import app.vendor.VendorPaymentType;
import menu.MenuRequest;

import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;
import eu.pelravex.base.mobilebanking.ui.base.BaseFragment;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.ActionDispatcher;

import java.security.NoSuchAlgorithmException;

import services.ServiceLocator;

final class CommunicationController extends AuthPostHandler {
	
	/**
	 * The window whose currentAction is checked and which is closed or used to launch windows.
	 */
	final CommunicationWindow window;
	
	CommunicationController(CommunicationWindow window, WindowController windowController) {
		super(windowController);
   this.window = window;
	}

	@Override
	protected final void onVirtual( QueryContext result) {
        // Status 9 counts only while the current action is NEXT. With any other action, status 9
        // fails the later checks and reaches the parent.
        if (window.currentAction == ElementCode.NEXT && result.getHandler().getStatusCode() == 9) {
      try {
        NsSection nextStepSection = (NsSection) Registry.getInstance().find("NS");
        // Both null checks throw, so the catch below reports the missing definition under error
        // code 6006 instead of navigating.
        if(nextStepSection == null)
         throw new NullPointerException("WizardNextStepDefinition is null");
        NsRecord nextStep = nextStepSection.getFirstRecord();
        if(nextStep == null)
         throw new NullPointerException("WizardNextStepDefinitionDataSet is null");
        MenuRequest navigationTarget = new MenuRequest(nextStep.getEntity(), nextStep.getLabel(), nextStep.getCode());
        // The entry is unregistered only after the menu request has been built from it, and before
        // navigation starts.
        Registry.getInstance().unregister("NS");
        ActionDispatcher.performAction(navigationTarget, getScreen());

      }catch(Exception ex){
        ErrorReporter.showError(ex, 6006);
      }
        }else if(result.getHandler().getStatusCode() == 11){
          VendorModule vendorModule = (VendorModule)Registry.getInstance().find("VD");
          // Without a registered vendor module, status 11 does nothing. Otherwise the first
          // descriptor row supplies the name and account for the payment.
          if(vendorModule != null){
            VendorDetailRecord vendorDetail = (VendorDetailRecord)vendorModule.getDescriptor().getRow(0);
            VendorPaymentType vendorPayment = new VendorPaymentType();
            vendorPayment.setParam(VendorKeys.nameKey, vendorDetail.getName());
            vendorPayment.setParam(VendorKeys.accountKey, vendorDetail.getAccount());
            vendorPayment.start(getCallback());

          }
      }else if(result.getHandler().getStatusCode() == 13){
        CertificateSection certificate = new CertificateSection();
        ChecksummedBytes bytes = null;
        try {
						ServiceLocator.getAppConfigService().get("eu.pelravex.mobilebanking.crypto.configuration.CryptoQuerySetttings");
            // A NoSuchAlgorithmException from building the crypto module is rethrown unchecked, so
            // status 13 never starts a certificate with null bytes.
            bytes = ChecksummedBytes.wrap(CryptoQuerySettings.createCmsModule().getPrimaryBytes());
        } catch (NoSuchAlgorithmException e) {
						throw new IllegalStateException(e);
        }
        certificate.setParam(CertificateConstants.VALUE, bytes);
        certificate.start(getCallback());
      }else if(result.getHandler().getStatusCode() == 12){
        try{
          FdGroup module = (FdGroup)Registry.getInstance().find("FD");
          if(module != null){
            FdRecord docRecord = (FdRecord)module.getItems().getRow(0);
            // The first record's value is passed under PARAMETR, and the window is flagged as
            // launched within a process.
            eWindowManager.WindowLauncherBuilder builder = eWindowManager.newBuilder(-150);
            builder.withObject("PARAMETR", docRecord.getValue());
            builder.withBoolean("IS_WINDOW_IN_PROCESS", true);
            window.launchWindow(builder);
          }
        }catch(Exception ex){
          ErrorReporter.showError(ex, 6018);
        }
      }else{
            super.onVirtual(result);
        }
	}
	
	@Override
	protected final void onOk(QueryContext queryResult) {
		// An OK status during a NEXT action is reported under error code 6007, and the window
		// stays open.
		if (window.currentAction == ElementCode.NEXT) {
            ErrorReporter.showError(new IllegalArgumentException("action NEXT don't accept status OK"), 6007);
		} else {
        	// The window is closed first. The OK result is then set only when the activity context
        	// is a BaseFragment; other context types receive no result.
        	window.closeWithReason(CloseReason.After_Communication_Ok_Status);

			Intent dataHolder = new Intent();
			dataHolder.putExtra("eu.pelravex.CloseResult", "eu.pelravex.CloseResultOk");
			ActivityContext ctx = getScreen().getActivityContext();
			if(ctx instanceof BaseFragment){
        ((BaseFragment) ctx).setResult(1000, dataHolder);    
			}
		}
	}
}
