/*
 * CircleItem adapter over an ItemData. The id, label and payload come from the source, the active
 * state from its flag 26, and the icon from a theme resource named by the source's icon field.
 */
package app.menu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.util.ResourceHelper;

import app.items.ItemData;

import ui.circle.CircleItem;

public final class DynamicListItem implements CircleItem {
    private static String ICON_PREFIX = "ic_dynamic_list_";
    ItemData    source;
    Context     context;
    private String cacheKey;

    public DynamicListItem(ItemData source, Context context2) {
        this.source = source;
        context = context2;
        // The key is fixed at construction as key plus icon name, so "PAY" and "ic_pay" give
        // "PAYic_pay"; it is not recomputed afterwards.
        cacheKey = this.source.getKey() + this.source.getIcon();
    }

    @Override
    public final String getId() {
        return this.source.getKey();
    }

    @Override
    public final Bitmap getIcon() {
        String iconName = source.getIcon();
        Bitmap bitmap = null;
        // -1 means the name matched no resource, and null is returned; otherwise a new bitmap is
        // decoded on every call, with no caching here.
        int iconRes = ResourceHelper.getThemeAttrResourceId(context, iconName);
        if (iconRes != -1) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), iconRes);
        }
        return bitmap;
    }

    @Override
    public final String getLabel() {
        return this.source.getTitle();
    }

    @Override
    public final boolean isActive() {
        return this.source.hasFlag((byte) 26);
    }

    @Override
    public final String getKey() {
        return this.cacheKey;
    }

    @Override
    public final Object getPayload() {
        return this.source;
    }
}
