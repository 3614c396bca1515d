/*
 * Builds map marker icons from theme-resolved drawable resources and caches them per icon id,
 * keeping separate normal and selected variants in an IconCacheEntry. On a miss, getIcon first
 * decodes the resource as a bitmap and otherwise falls back to the theme drawable, pulling a
 * bitmap out of a BitmapDrawable or a StateListDrawable. Each icon is built from a mutable
 * ARGB_8888 copy, so the shared working bitmap can be recycled on the next decode. One instance is
 * shared through getInstance, and clearCache empties both maps and frees the working bitmap.
 */
package maps.geocode;

import app.util.ResourceHelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.StateListDrawable;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import java.util.HashMap;

public final class MarkerIconCache {
    /**
     * Maps an icon id (boxed Integer) to its IconCacheEntry; an entry is stored only after one of
     * its variants has been built.
     */
    private HashMap iconEntries = new HashMap();
    /**
     * Last decoded bitmap, recycled by the next decode or by clearCache.
     */
    private Bitmap decodedBitmap;
    /**
     * Keyed by a boxed Float; only the key 210.0f is used.
     */
    private HashMap defaultIcons = new HashMap();

    private MarkerIconCache() {
    }

    MarkerIconCache(byte by) {
        this();
    }

    public static MarkerIconCache getInstance() {
        return IconCacheHolder.instance;
    }

    public final BitmapDescriptor getIcon(Context context, int iconId, boolean selected) {
        IconCacheEntry entry = (IconCacheEntry)this.iconEntries.get(iconId);
        if (entry == null) {
            entry = new IconCacheEntry(this, (byte)0);
        }
        BitmapDescriptor icon = selected ? entry.selectedIcon : entry.normalIcon;
        // Miss: rebuild the requested variant; a null result is not cached, so the next call tries
        // again.
        if (icon == null) {
            // The previous working bitmap can be released because the cached icons were built from
            // copies of it.
            if (this.decodedBitmap != null) {
                this.decodedBitmap.recycle();
                this.decodedBitmap = null;
            }
            this.decodedBitmap = BitmapFactory.decodeResource(context.getResources(), ResourceHelper.getThemeResourceId(context, iconId));
            if (this.decodedBitmap == null) {
                Drawable drawable = ResourceHelper.getThemeDrawable(context, iconId);
                if (drawable == null) {
                    icon = null;
                } else {
                    Bitmap bitmap = null;
                    if (drawable instanceof BitmapDrawable) {
                        drawable.mutate();
                        bitmap = ((BitmapDrawable)drawable).getBitmap();
                    } else if (drawable instanceof StateListDrawable) {
                        StateListDrawable stateListDrawable = (StateListDrawable)drawable;
                        // A stateful selector is set to the selected state, or to no state for the
                        // normal icon, and its current child is read as a BitmapDrawable.
                        if (stateListDrawable.isStateful()) {
                            if (selected) {
                                stateListDrawable.setState(new int[]{android.R.attr.state_selected});
                            } else {
                                stateListDrawable.setState(new int[]{});
                            }
                            stateListDrawable.invalidateSelf();
                            Drawable current = stateListDrawable.getCurrent();
                            current.mutate();
                            bitmap = ((BitmapDrawable)current).getBitmap();
                        } else {
                            // A non-stateful selector is scanned for its first bitmap child; if
                            // there is none, bitmap stays null and null is returned.
                            Drawable.ConstantState constantState = stateListDrawable.getConstantState();
                            if (constantState instanceof DrawableContainer.DrawableContainerState) {
                                // Use the first bitmap child of the container.
                                for (Drawable child : ((DrawableContainer.DrawableContainerState)constantState).getChildren()) {
                                    if (child instanceof BitmapDrawable) {
                                        child.mutate();
                                        bitmap = ((BitmapDrawable)child).getBitmap();
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    if (bitmap == null) {
                        icon = null;
                    } else {
                        icon = BitmapDescriptorFactory.a(bitmap.copy(Bitmap.Config.ARGB_8888, true));
                        if (selected) {
                            entry.selectedIcon = icon;
                        } else {
                            entry.normalIcon = icon;
                        }
                        // Stores the entry on first success so both variants later accumulate in
                        // the same entry.
                        if (this.iconEntries.get(iconId) == null) {
                            this.iconEntries.put(iconId, entry);
                        }
                    }
                }
            } else {
                icon = BitmapDescriptorFactory.a(this.decodedBitmap.copy(Bitmap.Config.ARGB_8888, true));
                if (selected) {
                    entry.selectedIcon = icon;
                } else {
                    entry.normalIcon = icon;
                }
                if (this.iconEntries.get(iconId) == null) {
                    this.iconEntries.put(iconId, entry);
                }
            }
        }
        return icon;
    }

    public final BitmapDescriptor getDefaultIcon() {
        // Created on first use; a null result is not stored, so it is retried on the next call.
        BitmapDescriptor icon = (BitmapDescriptor)this.defaultIcons.get(Float.valueOf(210.0f));
        if (icon == null) {
            icon = BitmapDescriptorFactory.a();
            if (icon != null) {
                this.defaultIcons.put(Float.valueOf(210.0f), icon);
            }
        }
        return icon;
    }

    public final void clearCache() {
        this.iconEntries.clear();
        this.defaultIcons.clear();
        if (this.decodedBitmap != null) {
            this.decodedBitmap.recycle();
            this.decodedBitmap = null;
        }
    }
}
