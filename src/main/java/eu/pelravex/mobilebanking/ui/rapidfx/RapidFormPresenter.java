/*
 * Presenter for the hidden form fragment. On construction it queues a query for the "FS" package
 * and starts a refresh. When a data package holding that key arrives, it posts eFOREX_FORM_LOADED
 * so the activity can switch to the full form. Its other overrides return nothing.
 */
package eu.pelravex.mobilebanking.ui.rapidfx;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import menu.WindowDescription;

import eu.pelravex.base.mobilebanking.ui.base.WindowMessage;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.bankingactivity.BankingController;

import app.offline.PackageRegistry;
import app.offline.PackageKey;

import app.query.QueryCollection;

public final class RapidFormPresenter extends BankingController
{
    
    /**
     * Key checked in onData. It must match the "FS" key that the activity looks for in the session
     * cache.
     */
    PackageKey formKey = new PackageKey("FS");
    boolean submitted = false;
    
    public RapidFormPresenter(Bundle bundle)
    {
        super(bundle);
        QueryCollection collection = new QueryCollection();
        collection.insertItem(formKey);
        collection.setListenerOnly(getPresenter());
        
        try
        {
            // A failed refresh is reported with code 6137 and not rethrown, so construction still
            // completes.
            collection.refresh(false);
        }
        catch (Exception e)
        {
            ErrorReporter.showError(e, 6137);
        }
        
    }
    
    @Override
    public final void showForm(QueryCollection collection)
    {
    }
    
    @Override
    public final Intent createIntent(Context ctx)
    {
        return null;
    }
    
    @Override
    public final WindowDescription createDataSource()
    {
        return null;
    }
    
    @Override
    public final void onData(PackageRegistry pkg)
    {
        // Base handling runs first. The message is then sent only when this package holds the form
        // key, and it goes out again each time such a package arrives.
        super.onData(pkg);
        
        if (pkg.containsKey(formKey))
        {
            sendMessage(new WindowMessage(eForexRapidFormActivity.eFOREX_FORM_LOADED));
        }
    }
    
}
