/*
 * Base screen that lists the visible items of its FilterableList controller in a ListView with a
 * hideable search bar. onViewRefresh builds the layout and attaches one shared adapter.
 * onStateChanged reloads the model, shows or hides the bar by the filtering flag, updates the
 * empty text and reapplies a search result stored by onActivityResult. Clicks and context menus go
 * to the visible item at the chosen position, which must implement ItemMenuListener.
 */
package eu.pelravex.base.mobilebanking.ui.base.list;

import app.resources.AnimationIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.ResourceHelper;

import android.content.Context;
import android.content.Intent;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.eActivity;
import eu.pelravex.base.mobilebanking.ui.base.widget.voicesearch.eVoiceSearchView;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import gridmodel.ItemMenuListener;

public abstract class eActivityList extends eActivity implements AdapterView.OnItemClickListener {
    
	/**
	 * The currently selected list position
	 */
	private int selectedPosition;

	/**
	 * The adapter used to display the list items
	 */
	private BaseAdapter adapter;

	public eActivityList() {
		super();
		// -1 means no item has been chosen yet; onContextItemSelected then falls back to the
		// superclass.
		selectedPosition = -1;
		// One adapter serves every layout built by onViewRefresh; it holds no items of its own.
		adapter = new ListItemAdapter(this);
	}
	
	private void updateEmptyState() {
		// An empty adapter shows the empty text only while the controller is not busy, so a list
		// that is still loading is not hidden.
		boolean isEmpty = adapter.isEmpty() && !getController().isBusy();
		if (isEmpty) {
			TextView emptyText = (TextView) findViewById(ViewIds.simple_list_empty_text);
			// Layouts without the empty text view leave the list as it is.
			if (emptyText != null) {
				emptyText.setText(getEmptyText());
				getListView().setVisibility(View.INVISIBLE);
			}
		} else {
			showList();
		}	
	}
	
	/**
	 * @return the listview used to display this tab's items
	 */
	public final ListView getListView() {
		// Returns null before a layout with this id has been set as the content view.
		return (ListView) findViewById(ViewIds.simple_list_list_body);
	}
	
	protected void showList() {		
		TextView emptyText = (TextView) findViewById(ViewIds.simple_list_empty_text);
		if (emptyText != null) {
			emptyText.setText("");			
			getListView().setVisibility(View.VISIBLE);
		}
	}
		
	/**
	 * The text displayed in case the list model is empty
	 * 
	 * @return the empty list text
	 */
	protected String getEmptyText() {
		return ResourceHelper.getString(this, StringIds.IDS_EMPTY_LIST);
	}
	
	public final FilterableList getListModel() {
		// The controller must be a FilterableList, or the cast throws.
		return (FilterableList) getController();
	}
	
	/**
	 * Toggles the filter view between visible and invisible with playing a nice entrance/exit animation
	 */
	protected void toggleFilterView() {
		final eVoiceSearchView filterView = (eVoiceSearchView) findViewById(ViewIds.simple_list_filter_view);
		// Showing turns filtering on at once; hiding closes the keyboard first and leaves turning
		// filtering off and clearing the text to FilterHideListener when the exit animation ends.
		if (filterView.getVisibility() == View.GONE) {
			filterView.setVisibility(View.VISIBLE);
			final Animation animation = AnimationUtils.loadAnimation(this, AnimationIds.from_top_entrance);
			filterView.startAnimation(animation);
			((FilterableList) getController()).setFiltering(true);
			// And focus the filter view so that the user can enter his filtering string immediately
			filterView.requestFocus();
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(filterView, InputMethodManager.SHOW_IMPLICIT);
		} else {
			hideKeyboard(filterView);
			final Animation animation = AnimationUtils.loadAnimation(this, AnimationIds.to_top_exit);
			animation.setAnimationListener(new FilterHideListener(this, filterView));
			filterView.startAnimation(animation);
		}
	}

	public final BaseAdapter getListAdapter() {
		return adapter;
	}
	
	public final int getSelectedPosition() {
		return selectedPosition;
	}

	/**
	 * Reloads the model first, so the visible items already follow the filtering flag when the bar
	 * and the empty text are updated below.
	 */
	@Override
	protected void onStateChanged(BuildReason reason) {
		((FilterableList) getController()).reload();

		eVoiceSearchView filterView = (eVoiceSearchView) findViewById(ViewIds.simple_list_filter_view);
		if (filterView != null) {
			if (((FilterableList) getController()).isFiltering()) {
				filterView.setVisibility(View.VISIBLE);
			} else {
				filterView.setVisibility(View.GONE);
			}
		
			// Each text change in the bar then reruns the model's filter through
			// SearchTextWatcher.
			filterView.getOutputField().addTextChangedListener(new SearchTextWatcher(this));
			filterView.setActivity(this);
		}
		
		updateEmptyState();
		
		// The flag is cleared before use so that a stored search result, set by onActivityResult,
		// is applied once.
		if (((FilterableList) getController()).isRestoreFilter()) {
			((FilterableList) getController()).setRestoreFilter(false);
			eVoiceSearchView filter = (eVoiceSearchView) findViewById(ViewIds.simple_list_filter_view);
			if (filter != null) {
				filter.handleResult(((FilterableList) getController()).getPendingIntent());
				filter.getOutputField().setSelection(filter.getOutputField().getText().length()); //place the cursor at the end of the text
				filter.getOutputField().requestFocus();
			}
		}
	}
	
	@Override
	protected void onViewRefresh(boolean currentOrientation) {
		super.onViewRefresh(currentOrientation);
		
		// Each refresh inflates a new layout, so the click listener, context menu, empty view and
		// adapter are set up again on the new list.
		RelativeLayout view = (RelativeLayout) View.inflate(this, getLayoutResId(), null);
		ListView lv = (ListView) view.findViewById(ViewIds.simple_list_list_body);
		lv.setOnItemClickListener(this);
		
		// Long presses then reach onCreateContextMenu and onContextItemSelected below.
		registerForContextMenu(lv);
		
		// Searches the newly inflated layout, so the empty view belongs to the same layout as
		// the list.
		lv.setEmptyView(view.findViewById(ViewIds.simple_list_empty_content));
		setContentView(view);
		
		lv.setAdapter(adapter);
	}

	@Override
	public final void onAfterStateChange() {
		// The model changes its visible list in place, so the list is forced to lay out, redraw
		// and reread the adapter.
		final ListView lv = getListView();
		if (lv != null) {
			lv.requestLayout();
			lv.invalidate();
			lv.invalidateViews();
			adapter.notifyDataSetChanged();
			try {
				// A failure while updating the empty state is reported instead of thrown.
				updateEmptyState();
			} catch (Throwable ex) {
				ErrorReporter.showError(ex, 33);
			}
		}
	}
	
	@Override
	protected boolean hasSearchButton() {
		return true;
	}
	
	@Override
	protected void onSearch() {
		super.onSearch();
		toggleFilterView();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 17 with RESULT_OK is kept; the stored intent is applied by the next
		// onStateChanged.
		if ((requestCode == 17) && (resultCode == RESULT_OK)) {
			((FilterableList) getController()).setRestoreFilter(true);
			((FilterableList) getController()).setIntent(data);
		}
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem aItem) {
		// When the item carries no adapter menu info, selectedPosition keeps its previous value,
		// which starts at -1.
		boolean selected = false;
		//Get the position of the selected item in the list if any
		if ((aItem.getMenuInfo() != null) && (aItem.getMenuInfo() instanceof AdapterView.AdapterContextMenuInfo)) {
			AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) aItem.getMenuInfo();
			selectedPosition = menuInfo.position;
		}
		//Delegate the selection to the item in the list itself or just do the generic menu params
		if (hasController() && (selectedPosition != -1)) {
			// The item at that visible position must implement ItemMenuListener; a failing cast or
			// index is reported and the selection is not handled.
			try {
				selected = ((ItemMenuListener) ((FilterableList) getController()).getVisibleItems().get(selectedPosition)).onContextItemSelected(aItem);
			} catch (Exception e) {
				ErrorReporter.showError(e, 182);

				return false;
			}
		} else {
			selected = super.onContextItemSelected(aItem);
		}
		
		return selected;
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		
		if (hasController()) {
			try {
				AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
	            // The position indexes the visible items, the same list the adapter shows.
	            int mapItemPos = info.position;
				final ItemMenuListener listItem = (ItemMenuListener) ((FilterableList) getController()).getVisibleItems().get(mapItemPos);
				if (listItem != null) {
					listItem.onCreateContextMenu(menu, v, menuInfo);
				}
			} catch (Exception e) {
				ErrorReporter.showError(e, 181);
			}
		}
	}	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (hasController()) {
			try {
				final ItemMenuListener listItem = (ItemMenuListener) ((FilterableList) getController()).getVisibleItems().get(position);
				if (listItem != null) {
					listItem.onItemClick(parent, view, position, id);
				}
			} catch (Exception e) {
				// Errors from the item's click handler are reported, not thrown.
				ErrorReporter.showError(e, 434);
			}
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The search key is consumed even when hasSearchButton returns false; every other key goes
		// to the superclass.
		if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_SEARCH)) {
			if (hasSearchButton()) {
				toggleFilterView();
			}
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}
	
	public final RelativeLayout getTopControlBar() {
		return (RelativeLayout) findViewById(ViewIds.simple_list_top_control_bar);
	}
	
	/**
	 * Subclasses may supply another layout; its root must be a RelativeLayout, and it must contain
	 * a ListView with the list body id.
	 */
	protected int getLayoutResId() {
		return LayoutIds.pelravex_simple_list;
	}	
}
