/*
 * Routes query outcomes through a list of authorization steps, falling back to closing the window
 * with a result intent. onOk, onVirtual and onAuth ask the steps in list order and stop at the
 * first one that returns true. If none does, onOk and onVirtual set a close result on a
 * BaseFragment host and send a finish message, while onAuth loads authorization data and rebuilds
 * the content. handlers is a raw list that callers fill through getHandlers(), and it is cast to
 * AuthorizationStep during iteration. resultHandler, when set, receives Ok responses before the
 * inherited response handling.
 */
package app.flow;

import android.content.Intent;

import app.postprocess.AuthPostHandler;
import app.query.QueryCollection;
import app.query.QueryContext;
import app.query.ResultCode;
import app.status2.AuthorizationStep;
import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;
import eu.pelravex.base.mobilebanking.ui.base.BaseFragment;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.mobilebanking.ui.base.WindowMessage;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.authorization.AuthorizationController;
import eu.pelravex.mobilebanking.ui.authorization.CountdownAuthorizationHandler;

import java.util.ArrayList;
import java.util.List;

public final class ResultFlow extends AuthPostHandler {
   private List handlers;
   public CountdownAuthorizationHandler resultHandler;

   public ResultFlow(WindowController screen) {
      super(screen);
      handlers = new ArrayList();
   }

   /**
    * Returns the list itself, not a copy, so steps a caller adds here take part in all later
    * dispatch.
    */
   public final List getHandlers() {
      return handlers;
   }

   @Override
   protected final void onWarning(QueryContext context) {
      for (AuthorizationStep step : (List<AuthorizationStep>)handlers) {
         step.isActive();
      }
      Intent intent = new Intent();
      // The abort result reaches the host only when the activity context is a BaseFragment;
      // otherwise the window is finished without setting a result.
      intent.putExtra("eu.pelravex.CloseResult",  "eu.pelravex.CloseResultAbort");
      ActivityContext activity = getScreen().getActivityContext();
      if (activity instanceof BaseFragment) {
         ((BaseFragment)activity).setResult(1000,  intent);
      }
       try {
         screen.sendMessage(new FinishWindowMessage(CloseReason.Closed_By_Developer));
      } catch (Exception e) {
         ErrorReporter.showError(e, 5664);
      }
   }

   /**
    * Every step gets the whole collection, and no step can stop the loop, unlike the other
    * dispatchers.
    */
   public final void dispatchVirtualStatus(QueryCollection context) {
      for (AuthorizationStep step : (List<AuthorizationStep>)handlers) {
         step.handleResult(context);
      }
   }

   @Override
   protected final void onVirtual(QueryContext context) {
      for (AuthorizationStep step : (List<AuthorizationStep>)handlers) {
         // The first step that returns true takes over, and the window is neither given a result
         // nor finished.
         if (step.handleBack(context)) return;
      }
      Intent intent = new Intent();
      intent.putExtra("eu.pelravex.CloseResult",  "eu.pelravex.CloseResultOk");
      ActivityContext activity = getScreen().getActivityContext();
      if (activity instanceof BaseFragment) {
         ((BaseFragment)activity).setResult(1000,  intent);
      }
       try {
         screen.sendMessage(new FinishWindowMessage(CloseReason.Closed_By_Developer));
      } catch (Exception e) {
         ErrorReporter.showError(e, 5663);
      }
   }

   @Override
   protected final void onOk(QueryContext context) {
      for (AuthorizationStep step : (List<AuthorizationStep>)handlers) {
         if (step.handleRequest(context)) return;
      }
      Intent intent = new Intent();
      intent.putExtra("eu.pelravex.CloseResult",  "eu.pelravex.CloseResultOk");
      // Unlike the virtual path, the Ok result also carries the context store back to the host.
      intent.putExtra("eSummaryDialogPostHandler.ReceivedPackage", context.getStore());
      ActivityContext activity = getScreen().getActivityContext();
      if (activity instanceof BaseFragment) {
         ((BaseFragment)activity).setResult(1000, intent);
      }

      try {
         screen.sendMessage(new FinishWindowMessage(CloseReason.After_Communication_Ok_Status));
      } catch (Exception e) {
         ErrorReporter.showError(e, 5662);
      }
   }

   @Override
   protected final void onAuth(QueryContext context) {
      AuthorizationController controller;
      WindowMessage message;
      try {

         for (AuthorizationStep step : (List<AuthorizationStep>)handlers) {
            if (step.handleSkip(context)) return;
         }
         // Assumes the screen is an AuthorizationController; any other screen type throws
         // ClassCastException, which is caught and reported below.
         controller = (AuthorizationController)getScreen();
         controller.getAuthorizationData().load(context);
         // The content is rebuilt from the freshly loaded authorization data before message 999 is
         // sent.
         message = new WindowMessage(WindowMessage.MSG_BUILD_CONTENT);
         getScreen().sendMessage(message);
         message = new WindowMessage(999);
         getScreen().sendMessage(message);
      } catch (Exception e) {
         ErrorReporter.showError(e, 22);
      }
   }

   @Override
   public final void handleResponse(QueryContext context) {
      // resultHandler runs only for Ok result codes, and always before the inherited response
      // handling.
      if (context.getHandler().getResultCode() == ResultCode.Ok
         && resultHandler != null) {
         resultHandler.handleRequest(context);
      }
      super.handleResponse(context);
   }

   @Override
   protected final void handleError(QueryContext context) {
      super.handleError(context);
      for (Object obj : handlers) {
         AuthorizationStep.canSkip();
      }
   }

}
