package eu.pelravex.mobilebanking.ui.shortcuts;

import app.postprocess.AuthPostHandler;
import app.query.QueryContext;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.system.exceptions.ErrorReporter;

  /**
   * Post handler that closes the model's window when the submitted request succeeds.
   */
  final class ShortcutModelListener
          extends AuthPostHandler {

      /** One instance of the model */
      final ShortcutListModel model;

      /**
       * CTOR
       *
       * @param model
       *        One instance of the {@link ShortcutListModel}
       * @param window
       *        controller passed to the superclass
       */
      ShortcutModelListener(	ShortcutListModel model, WindowController window )
      {
          super(window);
          this.model = model;
      }

      /**
       * Finishes the window of the model.
       *
       * @param mc
       *        query context to use
       */
      @Override
      protected final void onOk( QueryContext mc )
      {
          try
          {
              // Sending failures are reported, not thrown from the callback.
              model.sendMessage(new FinishWindowMessage(CloseReason.Not_Defined));
          }
          catch (Exception e)
          {
              ErrorReporter.showError(e, 5725);
          }
      }

  }
