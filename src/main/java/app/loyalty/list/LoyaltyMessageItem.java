/*
 * List row for one loyalty-programme message. The constructor copies getMessageText() into title
 * and getSender() into content, or marks the row empty when the record is null. bindViews shows
 * these two strings, and matchesQuery searches them. A click on a non-empty row opens window 55
 * with the message key and a product id taken from the host.
 */
package app.loyalty.list;

import gridmodel.BaseListItem;
import message.MessageRecord;
import app.messages2.ViewHelper;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import android.view.View;
import android.widget.AdapterView;

import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.mobilebanking.ui.loyalty.LoyaltyMessageLoader;

/**
 * Implmentacja elementu listy wiadomo¶ci o programie lojalno¶ciowym.
 */
public final class LoyaltyMessageItem extends BaseListItem {

    private static final int listItemLayout = LayoutIds.loyalty_message_listview_item;

    /**
     * Do przechowywania stanu obiektu wiadomo¶ci
     */
    protected MessageRecord message = null;
    /**
     * True only when the constructor got a null message. title and content then stay null, and
     * clicks do nothing.
     */
    protected boolean isEmpty = false;
    protected WindowController host;

    /**
     * Do przechowywania stanu tytulu
     */
    protected String title;
    /**
     * Do przechowywania stanu tresci
     */
    protected String content;

    /**
     * Tworzy element listy wiadomo¶ci o programie lojalno¶ciowym.
     */
    public LoyaltyMessageItem(WindowController host, MessageRecord msg) {
        // host must not be null, since its activity context is read before anything else.
        super(host.getActivityContext().getContext(), msg);

        this.host = host;
        this.message = msg;

        if (msg == null) {
            isEmpty = true;
        } else {
            title = msg.getMessageText();
            content = msg.getSender();
        }
    }

    @Override
    protected final void bindViews() {
        ViewHelper.setTextById(itemView, ViewIds.loyalty_message_item_title, title);
        ViewHelper.setTextById(itemView, ViewIds.loyalty_message_item_content, content);
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {

        if (!isEmpty) {
            WindowLauncherBuilder builder = eWindowManager.newBuilder(55);
            builder.withObject("PARAMETR", (Object) message.getKey());
            // The host is cast to LoyaltyMessageLoader to get the product id. The row must
            // therefore be hosted by one, or the click throws ClassCastException.
            builder.withObject("PARAMETR_SECOND", (Object) ((LoyaltyMessageLoader) host).getProductId());

            // Started through the host with request code 1693.
            host.launchWindowForResult(builder, 1693);
        }

    }

    @Override
    public final boolean matchesQuery(String filter) {
        // Matches when containsAny finds the filter in the title or the content.
        return containsAny(filter, title, content);
    }

    @Override
    protected final int getLayoutRes() {
        return listItemLayout;
    }
}
