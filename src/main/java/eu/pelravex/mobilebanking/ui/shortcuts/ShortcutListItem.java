package eu.pelravex.mobilebanking.ui.shortcuts;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import gridmodel.BaseListItem;

/**
 * Row of the shortcut list with a checkbox, an expand icon, a count label and an indented icon; it
 * is filled from stored fields when bound.
 */
public final class ShortcutListItem extends BaseListItem {
	/** Resource id of the icon shown next to the text. */
	protected int iconRes;

	/** Main text of the item, matched by the search filter. */
	protected String text;

	/** Secondary text matched by the search filter, may be <code>null</code>. */
	protected String subtext;

	/** Callback that will be called when item is checked */
	protected ShortcutCheckedCallback listener;

	protected String countText;

	protected boolean showCount;

	protected int backgroundRes;

	protected int textColor;

	protected boolean checkboxVisible;

	protected boolean checkboxEnabled;

	protected int indent;

	protected boolean expandedIconVisible;

	protected int expandedIconRes;

	protected boolean checked;

	private static int layoutResId = LayoutIds.shortcut_list_item;

	/**
	 * Sentinel colour value; a row keeps its layout's own text colour until textColor is changed.
	 */
	private static int defaultTextColor = -151900;

	public ShortcutListItem( Context context, Object data )
	{
		super(context, data);
		textColor = defaultTextColor;
		checkboxVisible = true;
		checkboxEnabled = true;
		expandedIconVisible = false;
	}

	@Override
	protected final void bindViews()
	{
		((TextView) itemView.findViewById(ViewIds.shortcut_edit_checked_text_view_edit_checked_text_view_count))
				.setText(countText);
		TextView countLabel = (TextView) itemView.findViewById(ViewIds.shortcut_edit_checked_text_view_edit_checked_text_view_count);
		if (showCount)
		{
			countLabel.setVisibility(View.VISIBLE);
		}
		else
		{
			countLabel.setVisibility(View.GONE);
		}

		((ImageView) itemView.findViewById(ViewIds.shortcut_edit_checked_text_view_edit_expanded_icon))
				.setImageResource(expandedIconRes);

		ImageView themeImageView = (ImageView) itemView.findViewById(ViewIds.shortcut_edit_checked_text_view_edit_expanded_icon);
		if (expandedIconVisible)
		{
			themeImageView.setVisibility(View.VISIBLE);
		}
		else
		{
			themeImageView.setVisibility(View.GONE);
		}

		String text = this.text;
		((TextView) itemView.findViewById(ViewIds.shortcut_edit_checked_text_view_edit_checked_text_view))
				.setText(text);

		int indent = this.indent;
		((ImageView) itemView.findViewById(ViewIds.shortcut_edit_checked_text_view_edit_checked_icon))
				.setPadding(indent, 0, 0, 0);

		int iconRes = this.iconRes;
		((ImageView) itemView.findViewById(ViewIds.shortcut_edit_checked_text_view_edit_checked_icon))
				.setImageResource(iconRes);

		int background = this.backgroundRes;
		itemView.setBackgroundResource(background);
		// Colour is applied only when it differs from the default, so the layout colour is kept
		// otherwise.
		if (textColor != defaultTextColor)
		{
			int tc = this.textColor;
			((TextView) itemView.findViewById(ViewIds.double_line_icon_text_list_item_text)).setTextColor(tc);
		}

		boolean checkboxVisible = this.checkboxVisible;
		CheckBox checkbox = (CheckBox) itemView.findViewById(ViewIds.shortcut_checkbox);
		if (checkboxVisible)
		{
			checkbox.setVisibility(View.VISIBLE);
		}
		else
		{
			checkbox.setVisibility(View.GONE);
		}

		((CheckBox) itemView.findViewById(ViewIds.shortcut_checkbox))
				.setEnabled(checkboxEnabled);

		CheckBox cb = (CheckBox) itemView.findViewById(ViewIds.shortcut_checkbox);
		// detach the listener while the stored checked state is applied
		cb.setOnCheckedChangeListener(null);
		((CheckBox) itemView.findViewById(ViewIds.shortcut_checkbox))
				.setChecked(checked);
		// A new listener is attached on every bind, so it always points at this item.
		cb.setOnCheckedChangeListener(new ShortcutCheckListener(this));
	}

	/**
	 * Sets the left padding, in pixels, of the item icon.
	 * 
	 * @param inp
	 *                padding in pixels
	 */
	public final void setIndent( int inp )
	{
		indent = inp;

	}

	/**
	 * Assigns a callback, which will be called when the check state is changed.
	 * 
	 * @param inp
	 *                callback notified about check changes
	 */
	public final void setListener( ShortcutCheckedCallback inp )
	{
		this.listener = inp;
	}

	/**
	 * Checks whether the text or the subtext contains the given string,
	 * ignoring case.
	 * 
	 * @param newString
	 *                the string to look for
	 * @return true if the text or the subtext contains the string
	 */
	@Override
	public final boolean matchesQuery( String newString )
	{
		// Throws if newString or text is null; subtext may be null and then matches only an empty
		// search.
		String search = newString.toLowerCase();
		String text = this.text.toLowerCase();
		String subtext = this.subtext != null ? this.subtext.toLowerCase()
				: "";

		// Example: a search for "pay" matches text "Payments" after lowercasing both.
		return text.contains(search) || subtext.contains(search);
	}

	@Override
	protected final int getLayoutRes()
	{
		return layoutResId;
	}

	public final void setText( String text )
	{
		this.text = text;
	}

	public final void setChecked( boolean checked )
	{
		this.checked = checked;
	}

	public final void setCountText( String countText )
	{
		this.countText = countText;
	}

	public final void setCheckboxEnabled( boolean checkboxEnabled )
	{
		this.checkboxEnabled = checkboxEnabled;
	}

	public final void setExpandedIconVisible( boolean expandedIconVisible )
	{
		this.expandedIconVisible = expandedIconVisible;
	}

	public final void setIconRes( int iconRes2 )
	{
		this.iconRes = iconRes2;
	}

	public final void setShowCount( boolean showCount )
	{
		this.showCount = showCount;
	}

	public final void setExpandedIconRes( int expandedIconRes )
	{
		this.expandedIconRes = expandedIconRes;
	}

	public final void setCheckboxVisible( boolean checkboxVisible )
	{
		this.checkboxVisible = checkboxVisible;
	}

}
