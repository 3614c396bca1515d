package eu.pelravex.mobilebanking.ui;

import android.content.Context;
import android.widget.ImageView;

import app.messages2.ViewHelper;
import app.records.RecordEntry;
import app.resources.AttrIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.util.ResourceHelper;
import gridmodel.BaseListItem;

/**
 * Profile list row: the profile's icon, its label and its name.
 */
public class ProfileItem extends BaseListItem {

	protected RecordEntry profile;

	public ProfileItem(Context context, RecordEntry profile) {
		super(context, profile);
		this.profile = profile;
	}

	/**
	 * The description holds the profile type as a number: 0 personal, 1 firm, 2 corporate,
	 * 3 broker, 4 personal without ownership. Any other value gets the personal icon.
	 */
	public static int iconForProfileType(String description) {
		// The constant is compared first, so a null description cannot throw; null gets the
		// personal icon.
		if ("1".equals(description))
			return AttrIds.ic_profile_dialog_firm_icon;
		if ("2".equals(description))
			return AttrIds.ic_profile_dialog_corpo_icon;
		if ("3".equals(description))
			return AttrIds.ic_profile_dialog_broker_icon;
		if ("4".equals(description))
			return AttrIds.ic_profile_dialog_personal_non_owner_icon;
		return AttrIds.ic_profile_dialog_personal_icon;
	}

	@Override
	protected void bindViews() {
		// The name view shows the key, and the description view shows the name.
		ViewHelper.setTextById(itemView, ViewIds.profile_name, profile.getKey());
		ViewHelper.setTextById(itemView, ViewIds.profile_description, profile.getName());
		ImageView image = (ImageView) itemView.findViewById(ViewIds.profile_image);
		// The layout must hold profile_image, or this throws NullPointerException.
		image.setImageResource(ResourceHelper.getThemeResourceId(context, iconForProfileType(profile.getDescription())));
	}

	@Override
	public boolean matchesQuery(String query) {
		// Search covers the key and the name, not the profile type.
		return containsAny(query, profile.getKey(), profile.getName());
	}

	@Override
	protected int getLayoutRes() {
		return LayoutIds.profile_listview_item_base;
	}
}
