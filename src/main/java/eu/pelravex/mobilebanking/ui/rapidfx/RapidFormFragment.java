/*
 * Supplies a banking fragment that shows no content of its own and exists to create a
 * RapidFormPresenter, whose data load decides when the full form appears. eForexRapidFormActivity
 * adds it with show(), but dialog display is turned off and no view is returned. That leaves it an
 * invisible host for the presenter.
 */
package eu.pelravex.mobilebanking.ui.rapidfx;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.mobilebanking.ui.bankingactivity.BankingFragment;

public final class RapidFormFragment extends BankingFragment
{
    
    @Override
    protected final BaseController createController(Bundle savedInstanceState)
    {
        return new RapidFormPresenter(savedInstanceState);
    }
    
    @Override
    public final int getWindowId()
    {
        return 0;
    }
    
    @Override
    protected final void onViewRefresh(boolean force)
    {
    }
    
    @Override
    protected final void buildContent(BuildReason buildReason)
    {
    }
    
    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Set after super.onCreate so that the later show() call only adds the fragment and puts
        // no dialog window on screen.
        setShowsDialog(false);
    }
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState)
    {
        // Returning no view keeps the fragment invisible, which matches its role as a host for the
        // presenter alone.
        return null;
    }
    
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
    }
    
}
