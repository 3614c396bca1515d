/*
 * Two-line list row whose title and subtitle are hidden when null, with optional custom text
 * colors and an option to hide the right-hand text view. The setters only store values and
 * bindViews applies them to the inflated views, so a change made after binding shows at the next
 * bind. Rows always use the single choice layout.
 */
package ui.listitem;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import gridmodel.DoubleLineItem;
import menu.MenuItem;
import eu.pelravex.mobilebanking.R;

public final class DetailsListItem extends DoubleLineItem
{
	private static int LAYOUT_DEFAULT = R.layout.grid_item_details_list_item;
	private static int LAYOUT_CHOICE = R.layout.grid_item_details_list_item_single_choice;

	private boolean bottomHidden = false;
	/**
	 * Applied to RightTextView on every bind; applyBackground sets it to GONE.
	 */
	private int bottomVisibility = View.VISIBLE;
	// -15900 means that no custom color has been set
	private int titleColor = -15900;
	private int subtitleColor = -15900;
	private int orientation2 = LinearLayout.VERTICAL;

	public DetailsListItem(Context context, MenuItem menuItem)
	{
		this(context, menuItem, (byte) 0);
	}

	@Override
	protected final void bindViews()
	{
		String firstLine = this.firstLine;
		TextView firstLineTextView = (TextView) itemView.findViewById(R.id.TitleTextView);
		if (firstLine != null)
		{
			firstLineTextView.setVisibility(View.VISIBLE);
			firstLineTextView.setText(firstLine);
		}
		else
		{
			firstLineTextView.setVisibility(View.GONE);
		}
		String secondLine = this.secondLine;
		TextView secondLineTextView = (TextView) itemView.findViewById(R.id.SubtitleTextView);
		if (secondLine != null)
		{
			secondLineTextView.setVisibility(View.VISIBLE);
			secondLineTextView.setText(secondLine);
		}
		else
		{
			secondLineTextView.setVisibility(View.GONE);
		}
		int bottomVisibility = this.bottomVisibility;
		itemView.findViewById(R.id.RightTextView).setVisibility(bottomVisibility);
		int titleColor = this.titleColor;
		// Only a color set through setTitleColor replaces the layout's own title color; the
		// subtitle below follows the same rule.
		if (titleColor != -15900)
		{
			((TextView) itemView.findViewById(R.id.TitleTextView)).setTextColor(titleColor);
		}
		int subtitleColor = this.subtitleColor;
		if (subtitleColor != -15900)
		{
			((TextView) itemView.findViewById(R.id.SubtitleTextView)).setTextColor(subtitleColor);
		}
		// Once applyBackground has been called, every later bind calls it again, which keeps the
		// right-hand view hidden.
		if (bottomHidden)
			applyBackground();
		((LinearLayout) itemView.findViewById(R.id.TextLayout)).setOrientation(orientation2);
	}

	@Override
	protected final int getLayoutRes()
	{
		return LAYOUT_CHOICE;
	}

	@Override
	public final void setFirstLine(String firstLine)
	{
		this.firstLine = firstLine;
	}

	@Override
	public final void setSecondLine(String secondLine)
	{
		this.secondLine = secondLine;
	}

	/**
	 * Hides the right-hand text view from the next bind on; the row background itself is not
	 * changed here.
	 */
	@Override
	public final void applyBackground()
	{
		bottomVisibility = View.GONE;
		bottomHidden = true;
	}

	public final void setTitleColor(int color)
	{
		this.titleColor = color;
	}

	public final void setSubtitleColor(int color)
	{
		this.subtitleColor = color;
	}

	/**
	 * The byte parameter only sets this constructor apart from the public one, which delegates
	 * here.
	 */
	private DetailsListItem(Context context, MenuItem menuItem, byte dummy)
	{
		super(context, menuItem);
	}
}
