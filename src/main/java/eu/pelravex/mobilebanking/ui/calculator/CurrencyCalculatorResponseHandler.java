/*
 * Handles a completed calculation request for the currency calculator screen. After the base
 * handling, onOk builds the "CE" response from the query context. When that yields a statement
 * line, it stores the line on the screen and asks the screen to rebuild its content. The form's
 * applyRateResponse then shows the line's amount and date.
 */
package eu.pelravex.mobilebanking.ui.calculator;

import app.postprocess.AuthPostHandler;
import app.query.QueryContext;
import app.statement.StatementLine;
import app.statement.StatementSummary;

import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.mobilebanking.ui.base.WindowMessage;

public final class CurrencyCalculatorResponseHandler extends AuthPostHandler {
    final CurrencyCalculatorScreen screen4;

    public CurrencyCalculatorResponseHandler(CurrencyCalculatorScreen screen, WindowController controller) {
        super(controller);
        this.screen4 = screen;
    }

    @Override
    public final void onOk(QueryContext context) {
        try {
            super.onOk(context);
            StatementSummary qcResponse = (StatementSummary) context.createRequest("CE", null);

            // A null response or null line leaves the screen's earlier result in place and
            // requests no rebuild.
            if (qcResponse != null) {
                StatementLine line = qcResponse.getStatementLine();

                if (line != null) {
                    this.screen4.rateResponse = line;
                    // Message 20 (state changed) is sent only after rateResponse is set, so the
                    // form reads the new line.
                    this.screen4.sendMessage(new WindowMessage(WindowMessage.MSG_BUILD_CONTENT));
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
