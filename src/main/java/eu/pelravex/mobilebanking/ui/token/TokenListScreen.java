/*
 * Controller for window -3988, the token menu, which opens the eTokenList activity. It fills the
 * list with three fixed entries that share one icon and has no data request of its own.
 */
package eu.pelravex.mobilebanking.ui.token;

import app.resources.DrawableIds;

import android.content.Context;
import android.content.Intent;

import menu.WindowDescription;

import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;

import java.util.List;

import app.query.QueryCollection;

import gridmodel.IconTextItem;

public final class TokenListScreen extends BaseMobileBankingList {
    
    @Override
    public final Intent createIntent(final Context context) {
        return new Intent(context, eTokenList.class);
    }
    
    @Override
    protected final void populate(final List entries) {
        
        // Entry order matters: eTokenList.onItemClick acts only on position 1, the "Transaction
        // Password" row below.
        IconTextItem it = new IconTextItem(getContext(), "Login Password");
        it.setTitle("Login Password");
        it.setDescription("Login Password");
        it.setIcon(DrawableIds.ic_dynamic_list_tokenico);
        entries.add(it);
        
        it = new IconTextItem(getContext(), "Transaction Password");
        it.setTitle("Transaction Password");
        it.setDescription("Obtain a transaction password");
        it.setIcon(DrawableIds.ic_dynamic_list_tokenico);
        entries.add(it);
        
        it = new IconTextItem(getContext(), "Change PIN");
        it.setTitle("Change PIN");
        it.setDescription("Change your token PIN");
        it.setIcon(DrawableIds.ic_dynamic_list_tokenico);
        entries.add(it);
        
    }
    
    @Override
    public final void showForm(QueryCollection lastCollection) throws CodedException {
        super.showForm(lastCollection);
    }
    
    @Override
    public final WindowDescription createDataSource() {
        // -3988 equals eTokenList.getWindowId.
        return new WindowDescription(-3988);
    }
}
