/*
 * Supplies showcase pages to a ViewPager. Records are appended with addPage, the page count is the
 * list size, and each position gets a new ShowcasePageFragment built from the record at that
 * index. The records can also be iterated in the order they were added.
 */
package app.showcase;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Iterator;

import tu.TuRecord;

public final class ShowcasePagerAdapter extends FragmentPagerAdapter implements Iterable<TuRecord>
{
	protected ArrayList<TuRecord> pages = new ArrayList<TuRecord>();

	public ShowcasePagerAdapter(FragmentManager fm)
	{
		super(fm);
	}

	public void addPage(TuRecord pageInfo)
	{
		pages.add(pageInfo);
	}

	@Override
	public int getCount()
	{
		return pages.size();
	}

	@Override
	public Fragment getItem(int pos)
	{
		TuRecord pageInfo = pages.get(pos);
		return ShowcasePageFragment.newInstance(pageInfo);
	}

	@Override
	public Iterator<TuRecord> iterator()
	{
		return pages.iterator();
	}
}
