/*
 * Builds list rows by details type, reading each row's data from the DetailsCache under a key that
 * belongs to that type. Both detail types become DetailsListItem rows with the theme title and
 * subtitle colors, the right-hand view hidden, the odd-row background and a view that is neither
 * focusable nor clickable. Choice objects become ChoiceObjectItem rows, and any other type is left
 * to the default factory.
 */
package ui.listitem;

import android.content.Context;

import app.details.ChoiceObjectDetailsKeys;
import app.details.DetailsCache;
import app.details.DetailsKeys;
import app.details.DetailsType;
import app.details.DynamicDetailsKeys;
import app.util.ResourceHelper;

import coupon.CouponDetail;
import eu.pelravex.mobilebanking.ui.choiceobject.ChoiceObjectItem;
import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;
import eu.pelravex.mobilebanking.ui.list.DefaultListItemFactory;
import gridmodel.BaseListItem;
import menu.MenuItem;
import eu.pelravex.mobilebanking.R;

public final class ListItemFactory extends DefaultListItemFactory
{
	@Override
	public final BaseListItem create(DetailsType type, BaseMobileBankingList listScreen, DetailsCache cache)
	{
		BaseListItem item;
		Context context = listScreen.getActivityContext().getContext();
		switch (type)
		{
		case DYNAMIC_DETAILS:
			// The cache must hold a MenuItem under this key; its label and target fill the two
			// lines.
			MenuItem menuItem = (MenuItem) cache.get(DynamicDetailsKeys.key);
			DetailsListItem listItem = new DetailsListItem(context, menuItem);
			listItem.setFirstLine(menuItem.getLabel());
			listItem.setSecondLine(menuItem.getTarget());
			listItem.setTitleColor(ResourceHelper.getThemeColor(context, R.attr.mbThemeListTitleColor));
			listItem.setSubtitleColor(ResourceHelper.getThemeColor(context, R.attr.mbThemeListSubtitleColor));
			listItem.applyBackground();
			listItem.createView().setFocusable(false);
			listItem.createView().setClickable(false);
			listItem.setBackgroundAttr(R.attr.listItemOddBackground);
			item = listItem;
			break;
		// Plain details pass no MenuItem; both lines come as strings from the cache, so a missing
		// key gives a null line, which the row hides.
		case DETAILS:
			listItem = new DetailsListItem(context, null);
			listItem.setFirstLine((String) cache.get(DetailsKeys.key));
			listItem.setSecondLine((String) cache.get(DetailsKeys.secondaryKey));
			listItem.setTitleColor(ResourceHelper.getThemeColor(context, R.attr.mbThemeListTitleColor));
			listItem.setSubtitleColor(ResourceHelper.getThemeColor(context, R.attr.mbThemeListSubtitleColor));
			listItem.applyBackground();
			listItem.createView().setFocusable(false);
			listItem.createView().setClickable(false);
			listItem.setBackgroundAttr(R.attr.listItemOddBackground);
			item = listItem;
			break;
		// The coupon detail fills the row, which shows its text start-aligned in the theme colors
		// with the description hidden.
		case CHOICE_OBJECT:
			CouponDetail couponDetail = (CouponDetail) cache.get(ChoiceObjectDetailsKeys.key);
			ChoiceObjectItem choiceItem = new ChoiceObjectItem(context, couponDetail);
			choiceItem.setTextColor(ResourceHelper.getThemeColor(context, R.attr.mbThemeListTitleColor));
			choiceItem.setDescColor((ResourceHelper.getThemeColor(context, R.attr.mbThemeListSubtitleColor)));
			choiceItem.alignTextStart();
			choiceItem.hideDescription();
			item = choiceItem;
			break;
		// Types not handled here get whatever the inherited factory builds.
		default:
			item = super.create(type, listScreen, cache);
			break;
		}

		return item;
	}
}
