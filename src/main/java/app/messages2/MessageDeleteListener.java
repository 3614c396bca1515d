/*
 * Click handler for the delete confirmation: only the positive button (which == -1,
 * DialogInterface.BUTTON_POSITIVE) deletes the row's message, and any other button leaves it
 * untouched.
 */
package app.messages2;

import android.content.DialogInterface;

final class MessageDeleteListener implements DialogInterface.OnClickListener {

    final MessageListItem listItem;

    MessageDeleteListener(MessageListItem listItem) {
        this.listItem = listItem;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == -1) {
            this.listItem.deleteMessage();
        }
    }
}
