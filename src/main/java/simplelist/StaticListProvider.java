/*
 * Base model for a static menu list: subclasses give the entries, title and layout mode, and
 * populate turns each ListEntry into an icon row with its label string resolved. The screen always
 * opens in eSimpleListActivity.
 */
package simplelist;

import android.content.Context;
import android.content.Intent;

import app.query.QueryCollection;
import app.util.ResourceHelper;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;
import eu.pelravex.mobilebanking.ui.list.eMobileBankingStaticListAndController;
import gridmodel.SingleLineIconItem;

import java.util.List;

/**
 * Klasa do wyswietlania listy z podanych itemów {@link ListEntry}.
 */
public abstract class StaticListProvider extends BaseMobileBankingList
{
    public abstract int getLayoutMode();

    @Override
    public final Intent createIntent(Context ctx)
    {
        return new Intent(ctx, eMobileBankingStaticListAndController.eSimpleListActivity.class);
    }

    @Override
    protected final void populate(List adapterHome)
    {
        ListEntry[] items = getEntries();
        // A null entry array leaves the list empty rather than failing.
        if (items != null)
        {
            for (ListEntry item : items)
            {
                SingleLineIconItem home = new SingleLineIconItem(getActivityContext().getContext(), item);
                // Labels are resolved through ResourceHelper at populate time, while icons are
                // passed on as resource ids.
                home.setText(ResourceHelper.getString(item.labelResId));
                home.setIconRes(item.iconResId);
                adapterHome.add(home);
            }
        }
    }

    protected abstract ListEntry[] getEntries();

    public abstract String getTitle();

    /**
     * These overrides only delegate, but being final they stop subclasses from changing form
     * display and icon selection.
     */
    @Override
    public final void showForm(QueryCollection argQuery) throws CodedException
    {
        super.showForm(argQuery);
    }

    @Override
    protected final void selectNewIcon(List aAdapter)
    {
        super.selectNewIcon(aAdapter);
    }
}
