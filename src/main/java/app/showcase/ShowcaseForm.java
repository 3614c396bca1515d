/*
 * Builds the data behind a paged showcase window. The constructor requests the "TU" package keyed
 * by the PARAMETR bundle value through the offline command channel, and onData looks up that
 * package's "TUI" definition. loadPages then copies each definition row into the pager adapter.
 * setFragmentManager must run before loadPages, because it creates the adapter that loadPages
 * fills, and onData must already have set the definition.
 */
package app.showcase;

import app.offline.PackageKey;
import app.offline.PackageRegistry;
import app.products.ServiceCalls;
import app.query.SourceType;
import util.BundleField;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import eu.pelravex.mobilebanking.ui.form.BankingFormBase;

import menu.WindowDescription;

import tu.TuDefinition;
import tu.TuRecord;

public final class ShowcaseForm extends BankingFormBase
{
	@BundleField(value = "PARAMETR")
	protected String parameter;
	
	protected ShowcasePagerAdapter pagerAdapter;
	protected TuDefinition pageInfoList;

	public ShowcaseForm(Bundle bundle)
	{
		super(bundle);
		commandChannel.addFilter(SourceType.XML_OFFLINE);
		
		PackageKey key = new PackageKey("TU", parameter);		
		commandChannel.enqueue(key);
	}

	@Override
	@Deprecated
	public Intent createIntent(Context context)
	{
		return null;
	}

	@Override
	public void onData(PackageRegistry packages)
	{
		super.onData(packages);


		pageInfoList = (TuDefinition)ServiceCalls.lookupOrNull("TU", parameter, "TUI");
	}

	@Override
	public WindowDescription getWindowDescription()
	{
		return new WindowDescription(261);
	}

	protected void loadPages()
	{		
		// Rows are appended without clearing the adapter, so calling this twice on one adapter
		// lists every page twice.
		for(int i = 0; i< pageInfoList.size(); i++)
		{
			TuRecord pageInfo = (TuRecord)pageInfoList.getRow(i);
			pagerAdapter.addPage(pageInfo);
		}
	}
	
	public void setFragmentManager(FragmentManager fm)
	{
		pagerAdapter = new ShowcasePagerAdapter(fm);
	}
	
	public android.support.v4.view.PagerAdapter getPagerAdapter()
	{
		return pagerAdapter;
	}
}
