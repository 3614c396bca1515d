/*
 * Post-request handler that IndicatorBalanceController installs as its failure handler; when a
 * query completes with OK status, it lets the base AuthPostHandler process the result first and
 * only then closes the settings window.
 */
package eu.pelravex.mobilebanking.ui.settings.indicatorballance;

import app.postprocess.AuthPostHandler;
import app.query.QueryContext;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;

public final class CommunicationCallback extends AuthPostHandler {
      final IndicatorBalanceController controller;

      public CommunicationCallback(IndicatorBalanceController controller1, WindowController nodecontroller) {
            super(nodecontroller);
            controller = controller1;
      }

      @Override
      protected final void onOk(QueryContext querycontext) {
            super.onOk(querycontext);
            controller.closeWithReason(CloseReason.After_Communication_Ok_Status);
      }
}
