/*
 * List row on the loyalty statistics and information tab, built from a MessageDetail. Its unit,
 * name and value become the icon name, the text and the description. What a click does depends on
 * the row's position in the adapter. It reads the MessageDetail at that position and passes that
 * detail's owner on.
 */
package app.loyalty.list;

import gridmodel.BaseListItem;
import message.MessageDetail;
import app.messages2.ViewHelper;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.mobilebanking.ui.loyalty.LoyaltyMessageLoader;

/**
 * Implmentacja elementu listy zak³adki statystyk oraz informacji
 */
public final class LoyaltyStaticItem extends BaseListItem {
    private MessageDetail item = null;
    private String imageUrl;
    private String text;
    private String description;

    /**
     * Tworzy element listy zak³adki statystyk oraz informacji
     */
    public LoyaltyStaticItem(Context context, MessageDetail item) {
        super(context, item);

        this.item = item;

        // With a null detail, all three strings stay null.
        if (item != null) {
            imageUrl = item.getDetailUnit();
            text = item.getDetailName();
            description = item.getDetailValue();
        }
    }

    @Override
    protected final void bindViews() {
        helper.setIconByName(imageUrl, itemView, ViewIds.loyalty_static_image);
        ViewHelper.setTextById(itemView, ViewIds.loyalty_static_text, text);
        ViewHelper.setTextById(itemView, ViewIds.loyalty_static_desc, description);
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The adapter item at the clicked position is used, not this row's own item. The adapter
        // must hold MessageDetail objects, or this cast fails.
        final MessageDetail tmp = (MessageDetail) parent.getItemAtPosition(position);

        // Position 0 starts window -41 with the detail owner as PARAMETR. Position 1 opens a
        // LoyaltyMessageLoader for that owner. Later positions do nothing.
        switch (position) {
            case 0: {
                eWindowManager.newBuilder(-41).withString("PARAMETR", tmp.getDetailOwner()).start();
                break;
            }
            case 1: {
                final LoyaltyMessageLoader loader = new LoyaltyMessageLoader(tmp.getDetailOwner());
                loader.open();
                break;
            }
            default:
                break;
        }

    }

    @Override
    public final boolean matchesQuery(String filter) {
        // Filters on the text and description; the icon name is not searched.
        return containsAny(filter, text, description);
    }

    @Override
    protected final int getLayoutRes() {
        return LayoutIds.loyalty_static_list_item;
    }
}
