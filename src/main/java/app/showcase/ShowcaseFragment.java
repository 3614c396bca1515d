/*
 * Puts the showcase form on screen. createController makes the ShowcaseForm, and each
 * onViewRefresh sets the layout, has the form build a fresh adapter and load its pages, and binds
 * the pager, its circle indicator and the close button. Each refresh also marks the session's
 * first run as done.
 */
package app.showcase;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.Button;

import com.viewpagerindicator.CirclePageIndicator;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.form.BankingFragmentBase;

public class ShowcaseFragment extends BankingFragmentBase
{
	private ViewPager viewPager;
	private CirclePageIndicator pageIndicator;
	
	/**
	 * Left package-private so CloseClickListener can reach the form; it stays null until the first
	 * onViewRefresh.
	 */
	ShowcaseForm showcaseForm;

	@Override
	protected final void onViewRefresh(boolean immediate) throws CodedException
	{		
		super.onViewRefresh(immediate);		
		showcaseForm = (ShowcaseForm)controller;		
		
		setLayout(LayoutIds.showcase_fragment);
		
		viewPager = (ViewPager)findView(ViewIds.pager);
		// Must come before loadPages, which fills the adapter this call creates; a new adapter on
		// each refresh keeps pages from doubling.
		showcaseForm.setFragmentManager(getFragmentManager());
		showcaseForm.loadPages();
		viewPager.setAdapter(showcaseForm.getPagerAdapter());
		
		pageIndicator = (CirclePageIndicator)findView(ViewIds.indicator);
		pageIndicator.setViewPager(viewPager);
		
		Button closeBtn = (Button) findView(ViewIds.close_btn);
		closeBtn.setOnClickListener(new CloseClickListener(this));
		
		eMobileBankingApp.getSession().markFirstRunDone();
	}	
		
	@Override
	protected final BaseController createController(Bundle bundle)
	{
		return new ShowcaseForm(bundle);
	}

	@Override
	public final int getWindowId()
	{
		return 261;
	}
}
