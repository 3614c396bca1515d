/*
 * List row for one message held in a PaymentWalletRecord. The constructor caches the record key as
 * the message id, the formatted date, the subject (name), the sender (description) and an unread
 * state, which bindViews then draws. Record flags decide what is offered: a click or the details
 * menu item opens details window 246, reply opens window -150, and delete shows a yes/no prompt
 * whose MessageDeleteListener calls deleteMessage to send a Delete command through app storage.
 * matchesQuery filters rows on date, subject and sender.
 */
package app.messages2;

import app.ixdenia.IxdeNiaData;


import app.products.ProductType;

import app.resources.AttrIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;

import app.util.DateFormatter;
import app.util.ResourceHelper;

import android.content.Context;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import codec.LongBitSet;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

import gridmodel.BaseListItem;

import menu.MenuCommand;

import payment.wallet.PaymentWalletRecord;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Klasa wyswietlajaca wiadomosci w liscie
 */
public class MessageListItem extends BaseListItem {
    private static final int               layoutId = LayoutIds.message_base_listview_item;
    /**
     * The owning list, used to read every row, launch windows, show the confirmation dialog and
     * supply the controller for deletion.
     */
    protected            IxdeNiaData messageList;
    protected            String            messageId;
    protected            String            dateText;
    protected            String            subject;
    protected            String            sender;
    protected            boolean           isUnread;
    protected            PaymentWalletRecord record;

    public MessageListItem(IxdeNiaData MessageList, Context context, PaymentWalletRecord data) {
        super(context, data);
        this.messageList = MessageList;
        this.record = data;
        this.messageId = this.record.getKey();
        this.dateText = DateFormatter.format(this.record.getDate(),
                app.config4.DateFormatter.getDateFormat());
        this.subject = this.record.getName();
        this.sender = this.record.getDescription();
        // A message counts as unread unless its limit bit set has bit 0 or bit 1 set; for example,
        // bit 0 clear and bit 1 set gives read, and a null limit keeps it unread.
        boolean IsUnread = true;
        LongBitSet limit = this.record.getLimit();
        if (limit != null) {
            boolean isRead = limit.getBit(0);
            boolean isProcess = limit.getBit(1);
            if (isRead || isProcess) {
                IsUnread = false;
            }
        }
        this.isUnread = IsUnread;
    }

    /**
     * Hides the view for null or empty text; whitespace such as " " is still shown.
     */
    private static void setTextOrHide(String text, TextView textView) {
        if (text == null || text.length() == 0) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);
        textView.setText(text);
    }

    /**
     * Opens details window 246 with the clicked id as PARAMETR and, as PARAMETR_SECOND, a
     * LinkedHashMap from position to message id for every row in list order, for example {0:"a",
     * 1:"b"}; each row is cast to MessageListItem, so the list must hold only these. The result
     * comes back under request code 5268.
     */
    private void openDetails() {
        eWindowManager.WindowLauncherBuilder launcherBuilder = eWindowManager.newBuilder(
                246);
        launcherBuilder.withString("PARAMETR", this.messageId);
        List list = this.messageList.getAllItems();
        Map params = new LinkedHashMap();
        for (int i = 0; i < list.size(); i++) {
            params.put(i, ((MessageListItem) list.get(i)).messageId);
        }
        launcherBuilder.withObject("PARAMETR_SECOND", params);
        this.messageList.launchWindowForResult(launcherBuilder, 5268);
    }

    @Override
    protected void bindViews() {
        setTextOrHide(this.dateText, (TextView) this.itemView.findViewById(ViewIds.message_date));
        setTextOrHide(this.subject, (TextView) this.itemView.findViewById(ViewIds.message_subject));
        String sender = this.sender;
        TextView senderLabel = (TextView) this.itemView.findViewById(ViewIds.message_sender_label);
        // The label always has ":" appended, so it is never empty and stays visible even when the
        // sender line is hidden.
        setTextOrHide(ResourceHelper.getString(StringIds.IDS_MESSAGE_VIEW_FROM) + ":", senderLabel);
        setTextOrHide(sender, (TextView) this.itemView.findViewById(ViewIds.message_sender));
        boolean isUnread = this.isUnread;
        ImageView img = (ImageView) this.itemView.findViewById(ViewIds.message_read_icon);
        // The icon comes from the theme attribute for unread or read, resolved in the row's
        // context.
        if (isUnread) {
            img.setImageResource(ResourceHelper.getThemeResourceId(this.context, AttrIds.ic_msg_unread));
        } else {
            img.setImageResource(ResourceHelper.getThemeResourceId(this.context, AttrIds.ic_msg_read));
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Each menu entry depends on its own record flag: 1 adds details (500), 52 adds reply
        // (501), 23 adds delete (502).
        if (this.record.hasFlag((byte) 1)) {
            menu.add(100, 500, 0,
                    ResourceHelper.getString(StringIds.IDS_MESSAGE_LIST_MENU_DETAILS));
        }
        if (this.record.hasFlag((byte) 52)) {
            menu.add(100, 501, 0, ResourceHelper.getString(StringIds.IDS_MESSAGE_LIST_MENU_REPLY));
        }
        if (this.record.hasFlag((byte) 23)) {
            menu.add(100, 502, 0, ResourceHelper.getString(StringIds.IDS_MESSAGE_LIST_MENUT_DELETE));
        }
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int pos, long id) {
        // A click does the same as the details menu entry and only when flag 1 is set, matching
        // onCreateContextMenu.
        if (this.record.hasFlag((byte) 1)) {
            openDetails();
        }
    }

    @Override
    public final boolean onContextItemSelected(MenuItem item) {
        boolean result = true;
        try {
            // The superclass handler runs first and its result is ignored; the switch alone
            // decides the return value.
            super.onContextItemSelected(item);
            switch (item.getItemId()) {
                case 500:
                    openDetails();
                    break;
                case 501:
                    // Reply opens window -150 with the fixed name "EMB_Message_Reply" and the
                    // record key; a launch failure is reported with code 5269 and the method still
                    // returns true.
                    eWindowManager.WindowLauncherBuilder launcherBuilder = eWindowManager.newBuilder(
                            -150);
                    launcherBuilder.withString("PARAMETR", "EMB_Message_Reply");
                    launcherBuilder.withString("PARAMETR_SECOND", this.record.getKey());
                    try {
                        this.messageList.launchWindow(launcherBuilder);
                        break;
                    } catch (Exception e) {
                        ErrorReporter.showError(e, 5269);
                        break;
                    }
                case 502:
                    // Deletion only asks for confirmation here; the actual delete happens in
                    // MessageDeleteListener after the positive button.
                    this.messageList.getNavigator().showYesNo(ResourceHelper.getString(StringIds.IDS_CAUTION),
                            ResourceHelper.getString(StringIds.IDS_MESSAGE_LIST_DELETE_QUESTION),
                            new MessageDeleteListener(this));
                    break;
                default:
                    // Item ids this row did not add return false.
                    result = false;
                    break;
            }
        } catch (Exception ex) {
            // Any other failure is reported with code 575 and the method returns false.
            ErrorReporter.showError(ex, 575);
            result = false;
        }
        return result;
    }

    /**
     * Sends a Delete command for the MESSAGE product type through the list's controller, passing
     * the record key as a one-element array.
     */
    protected final void deleteMessage() {
        eMobileBankingApp.getInstance().getStorage().executeObjectAction(this.messageList.getController(),
                MenuCommand.Delete, ProductType.MESSAGE, new String[]{this.record.getKey()});
    }

    @Override
    public final boolean matchesQuery(String pattern) {
        // Matching is left to containsAny over the three cached display strings.
        return containsAny(pattern, this.dateText, this.subject, this.sender);
    }

    @Override
    protected int getLayoutRes() {
        return layoutId;
    }
}
