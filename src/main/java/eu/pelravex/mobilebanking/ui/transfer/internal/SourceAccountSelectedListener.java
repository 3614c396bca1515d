package eu.pelravex.mobilebanking.ui.transfer.internal;

import android.view.View;
import android.widget.AdapterView;

import balance.view.BalanceItem;

import eu.pelravex.base.system.exceptions.ErrorReporter;

import java.util.Date;

/**
 * Listener, ktory sa vola po zmene vybraneho
 * zdrojoveho uctu. Vtedy sa zmeni zoznam cielovych uctov,
 * nastavi sa datum a obnovi suma.
 *
 */
final class SourceAccountSelectedListener implements AdapterView.OnItemSelectedListener
{
	/**
	 * Fires whenever the source spinner changes, including the first selection the spinner makes
	 * on its own.
	 */
	final eInternalTransferForm form;
	/**
	 * Vytvori listener
	 */
	SourceAccountSelectedListener(eInternalTransferForm form)
	{
		this.form = form;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos, long rowid)
	{
		try
		{
			BalanceItem src = form.getSourceAccount();
	    	// With no source there is nothing to base the date or the destinations on, so the form
	    	// is left as it is.
	    	if(src != null)
	    	{
	    		//NASTAVENIE DATUMU
	    		if(src.hasFlag((byte) 8))
	    		{
	    			form.dateItem.setEnabled(true);
	    		}
	    		else
	    		{
	    			// When a source lacks flag 8, the date is reset to now and locked.
	    			form.dateItem.setDate(new Date());
	    			form.dateItem.setEnabled(false);
	    		}
				// Destinations are rebuilt so that the chosen source is excluded from them.
				form.refreshDestinations();
				form.refreshAmount();	    		
	    	}
		}
		catch(Exception ex)
		{
			// Errors are reported rather than rethrown, so a failure here does not crash the
			// selection callback.
			ErrorReporter.showError(ex, 151);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent)
	{
	}

}
