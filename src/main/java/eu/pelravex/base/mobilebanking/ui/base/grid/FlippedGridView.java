/*
 * Grid view that keeps a ColumnarListAdapter in step with its layout. Two listeners installed at
 * construction push the column count into the adapter as children are added and notify it once
 * after layout. Setting an adapter resets that cycle.
 */
package eu.pelravex.base.mobilebanking.ui.base.grid;

import app.resources.StringIds;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.ListAdapter;

import eu.pelravex.base.mobilebanking.ui.base.list.ColumnarListAdapter;

/**
 * A special Grid based on GridView which can calculate and notify the adapter of the number of columns in the layout
 *
 */
public class FlippedGridView extends GridView {

	/**
	 * Both flags are written by the listeners and cleared by reset; dataNotified limits the layout
	 * listener to one adapter notification per cycle.
	 */
	boolean dataNotified;
	boolean childAdded;
	
	
	public FlippedGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public FlippedGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init()
	{		
		dataNotified = false;
			
		this.setOnHierarchyChangeListener(new GridHierarchyListener(this));
		
		this.getViewTreeObserver().addOnGlobalLayoutListener(new GridLayoutListener(this));		
	}
	
	public final void reset() {
		dataNotified = false;
		childAdded = false;
	}
	
	
	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		// Only the language code "ar" turns on right-to-left ordering, and the comparison ignores
		// case.
		String language = this.getResources().getString(StringIds.IDS_LANG_CODE);
		boolean isRightToLeft = language.equalsIgnoreCase("ar");
        if (getAdapter() instanceof ColumnarListAdapter) {
        	reset();
        	ColumnarListAdapter cls = (ColumnarListAdapter) getAdapter();
        	//pass the flag to the adapter
        	cls.setRightToLeft(isRightToLeft);
        	cls.regroupItems();
        }
	}
}
