/*
 * Handles an Auth result by gathering the authorization input and the summary tables from the
 * parsed response, then opening a summary window with them. PostHandler.dispatchStatus calls
 * onAuth, which reads the AT and SU sections from the QueryContext. When summaries are enabled in
 * settings, SummaryItemsCollector builds the tables; otherwise they are copied straight from the
 * sections. showSummaryDialog passes these lists, together with the original request params, to
 * the window builder.
 */
package app.postprocess;

import app.authorization.AuthSection;
import app.authorization.InputField;
import app.authorization.SubmitSection;
import app.query.PostQuery;
import app.query.QueryContext;
import app.util2.SummaryItemsCollector;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.authorization.AuthorizationMode;

import java.util.ArrayList;
import java.util.List;

public class AuthPostHandler extends PostHandler {
    public AuthPostHandler(WindowController screen) {
        super(screen);
    }

    /**
     * Launches the window identified by -59 with each table under its own key. The request source
     * must be a PostQuery, or the cast throws.
     */
    protected void showSummaryDialog(QueryContext context, InputField authInput, List summaryTable, List headersTable, List optionsTable) {
        String[] params = ((PostQuery)context.getSource()).getParams();
        WindowLauncherBuilder builder = eWindowManager.newBuilder(-59);
        builder.withObject("AUTHORIZATION", authInput);
        builder.withObject("OPERATION_SUMMARY_TABLE", summaryTable);
        builder.withObject("OPERATION_SUMMARY_HEADERS_TABLE", headersTable);
        builder.withObject("OPERATION_SUMMARY_OPTIONS_TABLE", optionsTable);
        builder.withObject("SUMMARY_DIALOG_TYPE", AuthorizationMode.Operation);
        builder.withObject("TRANS_DATA", params);
        this.screen.launchWindow(builder);
    }

    @Override
    protected void onAuth(QueryContext context) {
        try {
            // If there is no AT section, nothing is shown and no error is reported.
            if (context.hasEntry("AT")) {
                AuthSection authSection = (AuthSection)context.createRequest("AT", null);
                InputField auth = authSection.getAuthInput();
                List summaryTable = new ArrayList();
                List summaryHeadersTable = new ArrayList();
                // The SU section is created before its presence is checked. The collector branch
                // uses it unconditionally.
                SubmitSection submitSection = (SubmitSection)context.createRequest("SU", null);
                List optionsTable;
                if (eMobileBankingApp.getSettings().isSummaryEnabled()) {
                    SummaryItemsCollector details = new SummaryItemsCollector(this.screen, submitSection, authSection);
                    summaryTable = details.getItems();
                    summaryHeadersTable = details.getSummaryItems();
                    optionsTable = details.getOptionalItems();
                } else {
                    // Without an SU entry, the summary and header tables stay as the empty lists
                    // created above.
                    if (context.hasEntry("SU")) {
                        summaryTable = submitSection.getItems();
                        summaryHeadersTable = submitSection.getInfoSection().copyItems();
                    }

                    // In this branch the options always come from the AT section's auth data.
                    optionsTable = authSection.getAuthDataSection().copyItems();
                }

                this.showSummaryDialog(context, auth, summaryTable, summaryHeadersTable, optionsTable);
            }
        } catch (Exception e) {
            // Any failure, including a bad cast, is reported with code 5471, and no window is
            // opened.
            ErrorReporter.showError(e, 5471);
        }

    }
}
