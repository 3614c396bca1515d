package eu.pelravex.base.mobilebanking.ui.base.subactionbar;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.util.ConnectionState;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.widget.SearchView;

import eu.pelravex.base.mobilebanking.ui.base.BaseFragment;

public class SubActionBar extends FrameLayout {

	private Context context;

	private LayoutInflater inflater;

	private View contentView;

	private LinearLayout titleLayout;

	private LinearLayout tabLayout;

	private LinearLayout customLayout;

	private LinearLayout searchLayout;

	private LinearLayout actionMenuLayout;

	private TextView titleView = null;

	private Menu menu;

	public SubActionBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public SubActionBar(Context context) {
		super(context);
		init(context);
	}

	public SubActionBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		this.context = context;

		// inflater
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(LayoutIds.subactionbar_layout, null);

		this.addView(contentView);

		// init views
		titleLayout = (LinearLayout) contentView
				.findViewById(ViewIds.subactionbar_display_title_layout);
		tabLayout = (LinearLayout) contentView.findViewById(ViewIds.subactionbar_display_tab_layout);
		customLayout = (LinearLayout) contentView
				.findViewById(ViewIds.subactionbar_display_custom_layout);
		searchLayout = (LinearLayout) contentView
				.findViewById(ViewIds.subactionbar_display_search_layout);
		actionMenuLayout = (LinearLayout) contentView
				.findViewById(ViewIds.subactionbar_action_menu_layout);

		titleView = (TextView) contentView.findViewById(ViewIds.subactionbar_display_title_textview);
	}

	/**
	 * Clears the Menu (if any) by removing all of it's items and also
	 * emptying the container layout.
	 * 
	 */
	public final void clearMenu() {
		if (menu != null) {
			menu.clear();
		}
		menu = null;
		actionMenuLayout.removeAllViews();
		actionMenuLayout.postInvalidate();
	}

	/**
	 * Renders the items of the given menu as action views.
	 * 
	 * @param newMenu
	 * @param calback
	 */
	public final void setMenu(Menu newMenu, BaseFragment calback) {
		// the same menu again: drop its views but keep its items
		if (this.menu == newMenu) {
			this.menu = null;
			actionMenuLayout.removeAllViews();
		}

		// clear only if there is compatible menu.
		if (this.menu != null && this.menu.size() > 0) {
			clearMenu();
		}

		// A null or empty menu keeps the current one.
		if (newMenu != null && newMenu.size() > 0) {
			// if for some reason was not cleared up, clear all
			if (this.menu != null) {
				clearMenu();
			}
			this.menu = newMenu;
		}

		// add margin on all sides of the view
		final int margin4 = (int) ConnectionState.dpToPx(4.0F);
		if (this.menu != null) {
			for (int i = 0; i < this.menu.size(); i++) {
				View actionView = null;
				// A SearchView is added as is, without ActionViewHolder's click listener or
				// minimum size.
				if (this.menu.getItem(i).getActionView() instanceof SearchView) {
					actionView = this.menu.getItem(i).getActionView();
				} else if (this.menu.getItem(i).getActionView() != null) {

					ActionViewHolder holder = new ActionViewHolder(calback, this.menu.getItem(i));

					actionView = holder.getView();
				} else {
					// Items without an action view are shown as an icon button that forwards
					// clicks to calback.
					ActionMenuItemView menuItem = new ActionMenuItemView(context, calback,
							this.menu.getItem(i));
					actionView = menuItem;
				}
				if (actionView instanceof TextView) {
					((TextView) actionView).setGravity(Gravity.CENTER_VERTICAL
							| Gravity.CENTER_HORIZONTAL);
				}

				// Assumes getActionView is non-null for the first two branches; the third always
				// builds a view.
				actionView.setPadding(margin4, margin4, margin4, margin4);
				actionMenuLayout.addView(actionView);
			}
		}

		actionMenuLayout.postInvalidate();
		this.postInvalidate();

	}

	/**
	 * Sets the title of this action bar.
	 * 
	 * @param title
	 *            the title string
	 */
	public final void setTitle(CharSequence title) {
		titleView.setText(title);
		// Showing a title hides the custom and tab layouts; the search and menu layouts are
		// untouched.
		titleLayout.setVisibility(VISIBLE);
		customLayout.setVisibility(GONE);
		tabLayout.setVisibility(GONE);
	}
}
