/*
 * Marks a request as cancelled so that its later failure is reported here instead of by the
 * inherited failure handling. It also notifies an optional lifecycle listener around each outcome.
 * onResult calls onBegin after the inherited handling, and onSuccess, onFailure and onCancel each
 * call onEnd afterwards. cancel() only sets a flag, so it changes only failures that arrive after
 * it is called.
 */
package app.flow;

import app.postprocess.RequestCallback;
import app.postprocess.ResultListener;
import app.query.QueryContext;
import app.query.Request;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.mobilebanking.ui.base.WindowMessage;
import eu.pelravex.base.system.exceptions.ErrorReporter;

public final class CancellableScreen extends RequestCallback {
   private CancelCallback cancelCallback;
   private LifecycleListener listener;
   /**
    * Set by cancel() and never cleared here, so every later failure on this instance takes the
    * cancelled branch.
    */
   private boolean cancelled = false;

   private CancellableScreen(WindowController screen, ResultListener listener) {
      super(screen,  listener);
   }

   private CancellableScreen(WindowController screen,  ResultListener listener,
                             CancelCallback cancelCallback) {
      this(screen, listener);
      this.cancelCallback = cancelCallback;
   }

   /**
    * The cancel callback and lifecycle listener may be null, since each use of them is
    * null-checked.
    */
   public CancellableScreen(WindowController screen,  ResultListener listener,
                            CancelCallback cancelCallback, LifecycleListener listener2) {
      this(screen, listener, cancelCallback);
      this.listener = listener2;
   }

   public final void cancel() {
      cancelled = true;
   }

   @Override
   public final void onResult(QueryContext context) {
      super.onResult(context);
      if (listener != null) listener.onBegin();
   }

   @Override
   public final void onSuccess(QueryContext context) {
      super.onSuccess(context);
      if (listener != null) listener.onEnd();
   }

   @Override
   public final void onFailure(QueryContext context) {
      // A cancelled request only reports its error instead of the default failure handling
      if (cancelled) {
         if (cancelCallback != null) cancelCallback.onConfirmed();
         // The inherited pending counter is decremented and failed is set even when context is
         // null.
         pendingCount--;
         if (context != null) {
            Request request = context.getSource();
            // The progress indicator is hidden only when isAllowCache() is true; the error is
            // shown either way, with the report code chosen by isNotifyEnabled().
            if (request.isAllowCache()) screen.sendMessage(new WindowMessage(WindowMessage.MSG_HIDE_PROGRESS));
            if (request.isNotifyEnabled())
               ErrorReporter.showErrorWithFlags(context.getException(),  5515,  0);
            else
               ErrorReporter.showErrorWithFlags(context.getException(),  5516,  0);
         }
         failed = true;
      } else {
         super.onFailure(context);
      }
      if (listener != null) listener.onEnd();
   }

   @Override
   public final void onCancel(QueryContext context) {
      super.onCancel(context);
      if (listener != null) listener.onEnd();
   }

}
