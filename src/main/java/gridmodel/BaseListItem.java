/*
 * Holds one list row: its data, its context and a helper from ListItemConfig, and turns them into
 * a view. createView inflates the subclass's layout and enables an optional context-menu icon.
 * attachView takes a view the caller passes in instead. Both then run the subclass's bindViews and
 * the private applyBackground, which sets a theme background if one was chosen and notifies
 * ListFacade when tracking is on. matchesQuery lets a caller filter rows. The ItemMenuListener
 * callbacks do nothing by default.
 */
package gridmodel;

import android.content.Context;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import app.config.listitem.ListItemConfig;
import app.config.ListFacade;
import app.messages2.ViewHelper;
import app.resources.ViewIds;
import app.util.ResourceHelper;
import app.util.StringUtils;

import eu.pelravex.base.mobilebanking.ui.base.ContextMenuImageView;

import java.io.Serializable;

import services.ServiceLocator;

/**
 * Base for list rows. It inflates or binds a view, fills it through bindViews, then applies the
 * background. matchesQuery tells whether the row matches a filter query.
 */
public abstract class BaseListItem implements ItemMenuListener {

	protected View itemView = null;
	public Context context = null;
	private int iconRes = -1;
	private boolean checkable = false;
	private boolean trackingEnabled = true;
	private int trackingId;
	protected ViewHelper helper;
	private Object data;
	// Marker value meaning no background attribute was set
	protected int backgroundAttr = -1000;

	public BaseListItem(Context context, Object data) {
		this.data = data;
		this.context = context;
		ServiceLocator.createService(ListItemConfig.class);
		helper = ListItemConfig.create(this.context);
	}

	/**
	 * Case-insensitive substring test over several fields. A null or empty query matches at once;
	 * otherwise null entries are skipped. Example: query "Ab" with entries "xaby" and null
	 * lowercases to "ab", finds it in "xaby" and returns true; with no entries it returns false.
	 */
	protected static boolean containsAny(String query, String... arr) {
		if (!StringUtils.isNullOrEmpty(query)) {
			query = query.toLowerCase();
		} else {
			return true;
		}
		for (String s : arr) {
			if (s != null && s.toLowerCase().contains(query))
				return true;
		}
		return false;
	}

	private void applyBackground() {
		if (backgroundAttr != -1000) {
			// backgroundAttr is a theme attribute, resolved to a concrete resource id for this
			// context before it is set on the row's root view.
			int resID = ResourceHelper.getThemeResourceId(context, backgroundAttr);
			itemView.setBackgroundResource(resID);
		}
		ServiceLocator.createService(ListFacade.class);
		// notifyItemBound runs on every create or attach while tracking is on.
		if (trackingEnabled) {
			ListFacade.notifyItemBound();
		}
	}

	public BaseListItem(Context context, Object data, boolean isTrackingEnabled) {
		this(context, data);
		// Assigned after the delegated constructor, which leaves tracking on; only this
		// constructor can turn it off.
		this.trackingEnabled = isTrackingEnabled;
	}

	/**
	 * Binds this row's data to a recycled view. bindViews must run before applyBackground.
	 */
	public View attachView(View view) {
		itemView = view;
		bindViews();
		applyBackground();
		return itemView;
	}

	protected abstract void bindViews();

	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
	}

	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
	}

	public final void setCheckable(boolean checkable) {
		this.checkable = checkable;
	}

	public boolean onContextItemSelected(MenuItem item) {
		return false;
	}

	public abstract boolean matchesQuery(String query);

	protected abstract int getLayoutRes();

	public final void setBackgroundAttr(int backgroundAttr) {
		this.backgroundAttr = backgroundAttr;
	}

	public void setIconRes(int iconRes) {
		this.iconRes = iconRes;
	}

	public final View createView() {
		itemView = View.inflate(context, getLayoutRes(), null);
		// The tag holds the layout resource id, the same value getLayoutId returns, so a caller
		// can tell which layout a view was made from.
		itemView.setTag(getLayoutRes());
		final ContextMenuImageView contextMenu = (ContextMenuImageView) itemView.findViewById(ViewIds.context_menu);
		// The context-menu icon is optional in the layout; attachView does not repeat this step.
		if (contextMenu != null) {
			contextMenu.enableContextMenu(context);
		}

		bindViews();
		applyBackground();
		return itemView;
	}

	public final void setTrackingId(int trackingId) {
		this.trackingId = trackingId;
	}

	public Object getData() {
		return data;
	}

	public final Serializable getSerializableData() {
		// Returns null when data is null or does not implement Serializable.
		return data instanceof Serializable ? (Serializable) data : null;
	}

	public final int getLayoutId() {
		return getLayoutRes();
	}

	public final boolean isTrackingEnabled() {
		return trackingEnabled;
	}
}
