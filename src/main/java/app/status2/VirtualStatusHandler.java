/*
 * Acts on the sub-status code of a virtual-status response. Depending on the code, it opens a
 * window, stops the app lifecycle and registers for login again, closes the authorization, or
 * starts a certificate request. handleBack always returns true, so when this step is in
 * ResultFlow's list it claims every virtual status. That stops later steps and the default close.
 * Any exception, including the one thrown for an unknown code, is caught and reported instead of
 * being propagated.
 */
package app.status2;

import app.offline.PackageKey;
import app.offline.Registry;
import app.query.QueryContext;
import app.fdgroup.FdRecord;
import app.fdgroup.FdGroup;
import certificate.CertificateConstants;
import certificate.CertificateSection;
import codec.ChecksummedBytes;
import commands.CommandChannel;
import coupon.CouponItem;
import coupon.CouponSection;
import crypto.CryptoQuerySettings;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.choiceobject.ChoiceObjectStyle;
import services.ServiceLocator;

import java.security.NoSuchAlgorithmException;
import java.util.List;

public class VirtualStatusHandler extends AuthorizationStep {

   @Override
   public final boolean handleBack(QueryContext context) {
      try {
         int status;
         // Code 0 does nothing; a code without a case, such as 4 or 5, throws and is reported
         // below.
         switch (status = context.getHandler().getStatusCode()) {
         case 0:
            break;
         case 1:
         case 2:
            authorization.launchWindow(eWindowManager.newBuilder(-57)
               .withObject("PARAMETR", (status == 1))
               .withObject("IS_FORCED",  true));
            break;
         case 3:
            try {
               CommandChannel dispatcher = new CommandChannel(authorization.getController());
               dispatcher.enqueue(new PackageKey("PR"));
               dispatcher.setRunning(false);
               eMobileBankingApp application = eMobileBankingApp.getInstance();
               application.getLifecycle().stop();
               application.registerLoginCallback();
            } catch (Exception e) {
               e.printStackTrace();
            }
            break;
         case 6:
            eMobileBankingApp.getInstance();
            eMobileBankingApp.reportLaunch();
            break;
         case 7:
            // Nothing happens when the context has no CO entry.
            if (context.hasEntry("CO")) {
               CouponSection section = (CouponSection) context.createRequest("CO",  null);
               CouponItem order = section.getOrder();
               List items = section.getInfo().copyItems();
               WindowLauncherBuilder builder = eWindowManager.newBuilder(-163);
               builder.withObject("CHOICE_OBJECT_INFO",  order);
               builder.withObject("CHOICE_OBJECT_ITEMS", items);
               builder.withObject("CHOICE_OBJECT_ADDITION", "");
               builder.withObject("CHOICE_DIALOG_TYPE", ChoiceObjectStyle.Normal);
               authorization.launchWindow(builder);
            }
            break;
         case 8:
            authorization.closeWithReason(CloseReason.After_Communication_Virtual_Status);
            break;
         case 12:
            FdGroup securityList = (FdGroup) Registry.getInstance().find("FD");
            // Skipped when the registry has no FD group; otherwise the value of the group's first
            // row is passed on.
            if (securityList != null) {
               FdRecord security = (FdRecord) securityList.getItems().getRow(0);
               WindowLauncherBuilder builder = eWindowManager.newBuilder(-150);
               builder.withObject("PARAMETR", security.getValue());
               builder.withBoolean("IS_WINDOW_IN_PROCESS",  true);
               authorization.launchWindow(builder);
            }
            break;
         case 13:
            CertificateSection section = new CertificateSection();
            ChecksummedBytes sslCsrKey;
            try {
               ServiceLocator.getAppConfigService().get("eu.pelravex.mobilebanking.crypto.configuration.CryptoQuerySetttings");
               sslCsrKey = ChecksummedBytes.wrap(CryptoQuerySettings.createCmsModule().getPrimaryBytes());
            } catch (NoSuchAlgorithmException e) {
               // Rethrown as unchecked, then caught by the outer handler and reported like the
               // other failures.
               throw new IllegalStateException(e);
            }
            section.setParam(CertificateConstants.VALUE,  sslCsrKey);
            section.setListenerOnly(authorization.getController());
            section.start();
            break;
         default:
            throw new IllegalArgumentException("onVirtualStatus(eCommunicationEvent event) > Illegal substatus.");
         }
      } catch (Exception e) {
         ErrorReporter.showError(e, 5015);
      }
      // Returned even after an error, so a failing case still stops the steps that follow.
      return true;
   }

}
