/*
 * Opens the operation summary window once authorization post-processing delivers the input field,
 * tables and query result. showSummaryDialog takes the parameters of the originating PostQuery as
 * TRANS_DATA. It passes them with the tables, and with the step given to the constructor as the
 * extra analyser, to a launcher for window id -59, which is the id eSummaryDialogForm returns from
 * getWindowId.
 */
package eu.pelravex.mobilebanking.ui.authorization;

import app.postprocess.AuthPostHandler;
import app.status2.AuthorizationStep;
import app.authorization.InputField;
import app.query.PostQuery;
import app.query.QueryContext;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;

import java.util.List;

/**
 * Metoda pomocniczna do otwierania okna z podsumowaniem operacji ({@link eSummaryDialogForm}).
 *
 */
final class SummaryWindowLauncher extends AuthPostHandler
{
    final AuthorizationOperation request;
    final AuthorizationStep summaryAnalyser;

    SummaryWindowLauncher(AuthorizationOperation request, AuthorizationStep summaryAnalyser)
    {
        super(null);
        this.request = request;
        this.summaryAnalyser = summaryAnalyser;
    }

    @Override
    protected final void showSummaryDialog(QueryContext result, InputField inputField, List operationTable, List headersTable,
                                           List optionsTable)
    {
        // The result's source must be a PostQuery, or this cast throws ClassCastException.
        PostQuery query = (PostQuery) result.getSource();
        String transData[] = query.getParams();
        eWindowManager.WindowLauncherBuilder builder = eWindowManager.newBuilder(-59);
        // These string keys must match, spelling included, the keys the summary window reads.
        builder.withObject("AUTHORIZATION", inputField);
        builder.withObject("OPERATION_SUMMARY_TABLE", operationTable);
        builder.withObject("OPERATION_SUMMARY_HEADERS_TABLE", headersTable);
        builder.withObject("OPERATION_SUMMARY_OPTIONS_TABLE", optionsTable);
        // Operation mode, so that the OK reaches summaryAnalyser: in login mode ProfileFlow takes
        // every OK as a login's.
        builder.withObject("SUMMARY_DIALOG_TYPE", AuthorizationMode.Operation);
        builder.withObject("TRANS_DATA", transData);
        builder.withObject("ADDTIONAL_SUMMARY_ANALYSER", summaryAnalyser);
        builder.start();
    }
}
