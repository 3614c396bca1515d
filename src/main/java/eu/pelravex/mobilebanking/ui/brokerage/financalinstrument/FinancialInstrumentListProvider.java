/*
 * Supplies the rows of the financial instrument list. showForm fetches the account summary for
 * package key "BR" from the client session and keeps its details. populate needs those details to
 * be set first, and turns each entry into a FinancialInstrumentItem with nickname dividers above
 * groups. The window description -161 and the intent target tie this provider to the list screen
 * with that window id.
 */
package eu.pelravex.mobilebanking.ui.brokerage.financalinstrument;

import app.account2.AccountDetails;
import app.account2.AccountSchema;
import app.account2.AccountSummary;
import app.offline.Page;
import app.offline.PackageKey;
import app.query.QueryCollection;
import app.util.StringUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import client.ClientSession;

import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.list.PagedListPage;

import gridmodel.DividerItem;

import java.util.Iterator;
import java.util.List;

import menu.WindowDescription;

public final class FinancialInstrumentListProvider extends PagedListPage
{
    /**
     * Null until showForm runs, and populate adds nothing while it is null or empty.
     */
    AccountSchema details;

    public FinancialInstrumentListProvider(Bundle args)
    {
        super(args);
        setRequest(new PackageKey("BR"));
    }

    @Override
    public final Intent createIntent(Context context)
    {
        return new Intent(context, eFinancialInstrumentList.class);
    }

    @Override
    protected final void populate(List items)
    {
        if (this.details != null && this.details.size() > 0)
        {
            String prevNickname = "";
            Iterator iterator = this.details.iterator();
            while (iterator.hasNext())
            {
                AccountDetails fi = (AccountDetails) iterator.next();
                String nickname = fi.getNickname();
                // A divider is added only when the nickname is non-empty and differs from the
                // previous entry's, so consecutive entries with the same nickname share one
                // header. Example: nicknames A, A, empty, A give headers before the first and the
                // fourth entry, because the empty one resets the previous nickname.
                boolean hasGroup = StringUtils.isNotEmpty(nickname) && !prevNickname.equals(nickname);
                if (hasGroup)
                {
                    DividerItem header = new DividerItem(getActivityContext().getContext(), fi);
                    header.setText(nickname);
                    items.add(header);
                }
                items.add(new FinancialInstrumentItem(getActivityContext().getContext(), fi));
                prevNickname = nickname;
            }
        }
    }

    @Override
    public final void readPage(Page message)
    {
    }

    @Override
    public final void showForm(QueryCollection query) throws CodedException
    {
        super.showForm(query);
        AccountSummary accountSummary = (AccountSummary) ClientSession.getInstance().fetch(new PackageKey("BR"));
        details = accountSummary.getDetails();
    }

    @Override
    public final WindowDescription createDataSource()
    {
        return new WindowDescription(-161);
    }
}
