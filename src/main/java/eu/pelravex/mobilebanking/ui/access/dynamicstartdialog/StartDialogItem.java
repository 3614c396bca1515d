/*
 * List row for a start dialog item. It copies the item's title, description and icon name when
 * constructed, binds them into a two-line icon layout, and matches search text against the title
 * and description.
 */
package eu.pelravex.mobilebanking.ui.access.dynamicstartdialog;

import app.messages2.ViewHelper;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.util.Logger;
import app.util.ResourceHelper;

import app.items.ItemData;

import gridmodel.BaseListItem;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.mobilebanking.ui.list.TransactionIconMap;

public class StartDialogItem extends BaseListItem {

    protected String title;
    protected String description;
    protected String iconName;
    ItemData item;

    public StartDialogItem(BaseController baseView, ItemData item) {
	super(baseView.getActivityContext().getContext(), item);
	this.item = item;

	this.title = item.getTitle();
	this.description = item.getDescription();
	this.iconName = item.getIcon();
	Logger.debug("ICON NAME", iconName);
    }

    @Override
    protected void bindViews() {
	ViewHelper.setTextById(itemView, ViewIds.double_line_icon_text_list_item_text, title);
	ViewHelper.setTextById(itemView, ViewIds.double_line_icon_text_list_item_desc, description);
	int icon;
	// An icon mapped for the item's code takes precedence over the named theme attribute, so a
	// code present in TransactionIconMap ignores iconName. A result of -1 leaves the image view
	// untouched.
	if (TransactionIconMap.hasIcon(item.getCode())) {
	    icon = TransactionIconMap.getIcon(item.getCode());
	} else {
	    icon = ResourceHelper.getAttrIdentifier(context, iconName);
	}
	if (icon != -1) {
	    helper.setIcon(icon, itemView, ViewIds.double_line_icon_text_list_item_img);
	}
    }

    @Override
    public boolean matchesQuery(String phrase) {
	return containsAny(phrase, title, description);
    }

    @Override
    protected int getLayoutRes() {
	return LayoutIds.pelravex_start_dialog_double_line_icon_text_list_item;
    }

}
