package eu.pelravex.base.mobilebanking.ui.base.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import gridmodel.BaseListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * An Adapter which can group items in rows based on the number of columns
 *
 */
public final class ColumnarListAdapter extends ItemListAdapter {

	/**
	 * The amount of columns. MUST always be > 0
	 */
	private int columns;

	/**
	 * The items before grouping in columns and rows
	 */
	private List<BaseListItem> items3;

	/**
	 * The Context passsed to each gridItem 
	 */
	private Context context;
	
	/**
	 * An integer indicating the number of placeholders added to the data set
	 */
	private int paddingCount;
	
	/**
	 * Flag indicating if the list should be drawn from right to left
	 */
	private boolean rightToLeft;
	
	public ColumnarListAdapter() {
		super();
		columns = 1;
		items3 = new ArrayList<BaseListItem>();
	}

	/**
	 * 
	 * @param n number of placeholders to add
	 */
	private void addPlaceholders(List<BaseListItem> items, int n)
	{
		for (int i = 0; i < n; i++) {
			// Placeholders keep the row width, so the real remainder items line up in
			// right-to-left order.
			items.add( new PlaceholderItem(this, context));
		}
	}
	
	/**
	 * 
	 * @return the columns
	 */
	public final int getColumns() {
		return columns;
	}

	/**
	 * 
	 * @param columns the columns to set; values <= 0 are ignored
	 */
	public final synchronized void setColumns(int columns) {
		// Rejecting counts of 0 or less keeps the divisions in regroupItems from ever dividing by
		// zero.
		if (columns > 0)
		{
			this.columns = columns;
		}
	}
	
	public final void setContext(Context context) {
		this.context = context;
	}
	
	@Override
	public final synchronized void replaceItems(List<BaseListItem> items) {
		// A null list keeps the current items and only refreshes the views.
		if (items == null) {
			this.notifyDataSetChanged();
		} else {
			items3.clear();
			items3.addAll(items);
			regroupItems();
		}
	}

	public final void setRightToLeft(boolean rightToLeft) {
		this.rightToLeft = rightToLeft;	
	}
	
	/**
	 * Method used for regrouping the items into columns and rows
	 */
	public final synchronized void regroupItems() {
		List<BaseListItem> items2 = new ArrayList<BaseListItem>();
		if (columns<=0) {
			this.notifyDataSetChanged();
			return;
		}
		
		//Algorithm for regrouping
		
		//e.g. number of columns=2
		//items=8  0,1,2,3,4,5,6,7
		//regrouped list will look like this (0,1),(2,3),(4,5),(6,7)
		
		int size=items3.size();
		// For example, 7 items in 3 columns give 2 full rows and a remainder of 1.
		int rows=size/columns;
		int rem=size%columns;
		// Mirrors each row: with 3 columns, row 0 becomes 2,1,0.
		if (rightToLeft && columns>1) {			
			int index;
			for (int row = 0; row < rows; row++) 
			{
				for (int i = columns-1; i >=0; i--) 
				{
				  index = (columns*row)+i;
				  items2.add(items3.get(index));
				}  
			}
			if (rem > 0) 
			{
				// For 7 items in 3 columns this adds 2 placeholders and then item 6, so item 6
				// ends up on the right.
				paddingCount = columns - rem;
				// fill in remainder with place holders, then the remaining items reversed
				addPlaceholders(items2, paddingCount);
				for (int i = rem - 1; i >= 0; i--) 
				{
					index = (columns*rows) + i;
					items2.add(items3.get(index));
				}	
			}
		} else {				
			int index;
			for (int row = 0; row < rows; row++) 
			{
				for (int col = 0; col < columns; col++) 
				{
				  index = (columns*row)+col;
				  items2.add(items3.get(index));
				}  
			}
			if (rem > 0) 
			{
				for (int col = 0; col < rem; col++) 
				{
				  index = (columns*rows)+col;
				  items2.add(items3.get(index));
				}	
				// paddingCount is only set when there is a remainder; otherwise it keeps its
				// previous value.
				paddingCount = 0;
			}
		}
		// items2 now contains the correct ordering, so call the base class replaceItems method with it
		super.replaceItems(items2);
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		BaseListItem baseItem  = items.get(position);
		View retval;
		// Placeholders always get a new view and never reuse a recycled one.
		if (baseItem instanceof PlaceholderItem) {
			retval = baseItem.createView();
		} else {
			// The Integer tag is unboxed, so a recycled view must carry an Integer tag.
			if ((convertView != null) && ((Integer) convertView.getTag() == baseItem.getLayoutId())) {
				retval = baseItem.attachView(convertView);
			} else {
				retval =  baseItem.createView();
			}
		}
		return retval;
	}
}
