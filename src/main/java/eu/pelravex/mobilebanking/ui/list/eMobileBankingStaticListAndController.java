package eu.pelravex.mobilebanking.ui.list;

import android.content.Context;
import android.content.Intent;

import app.query.QueryCollection;
import app.util.ResourceHelper;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.system.exceptions.CodedException;
import gridmodel.SingleLineIconItem;

import java.util.List;

/**
 * Controller for fixed lists built from StaticMenuItem entries; subclasses supply the items, type
 * and title.
 */
public abstract class eMobileBankingStaticListAndController extends BaseMobileBankingList {

    public abstract int getListType();

    @Override
    public final Intent createIntent(Context context) {
        return new Intent(context, eMobileBankingStaticListAndController$eSimpleListActivity.class);
    }

    @Override
    protected final void populate(List list) {
        StaticMenuItem[] items = getMenuItems();
        // A null item array leaves the list empty rather than failing.
        if (null != items) {
            for (StaticMenuItem item : items) {
                SingleLineIconItem menuItem = new SingleLineIconItem(getActivityContext().getContext(), item);
                menuItem.setText9(ResourceHelper.getString2(item.textRes));
                menuItem.setIconRes8(item.iconRes);
                list.add(menuItem);
            }
        }
    }

    protected abstract StaticMenuItem[] getMenuItems();

    @Override
    public final void showForm(QueryCollection form) throws CodedException {
        super.showForm(form);
    }

    @Override
    public final void close2(CloseReason target) {
        // Exceptions raised while closing are only printed, so close never throws to the caller.
        try {
            super.close2(target);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public abstract String getListTitle();
}
