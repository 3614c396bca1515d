/*
 * Dialog click handler that PostHandler.handleResponse attaches to a server message. A click on
 * any button dispatches the saved context's status through the saved handler.
 */
package app.postprocess;

import android.content.DialogInterface;
import app.query.QueryContext;

final class RetryClickListener implements DialogInterface.OnClickListener {
    final PostHandler handler;
    final QueryContext context;

    RetryClickListener(PostHandler handler, QueryContext context) {
        this.handler = handler;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.handler.dispatchStatus(this.context);
    }
}
