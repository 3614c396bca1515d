/*
 * Holds one row of the "API" list: apply pulls each slot into a field through the ApiDescriptor
 * converters, and getKey exposes the name as the row's key.
 */
package api;

import app.resources.DataRecord;

import android.content.Context;
import android.graphics.drawable.Drawable;

import menu.MenuAction;

import java.util.HashMap;

import app.offline.SlotArray;

public final class ApiItem extends DataRecord {

    public static HashMap cache = new HashMap();

    private String name;
    private String code;
    private String category;
    private String subtitle;
    private String brand;
    private MenuAction detail;
    private String status;
    private String color;

    private Drawable normalIcon = null;
    private Drawable selectedIcon = null;
    private boolean enabled = false;
    private Context context = null;

    @Override
    public String getKey() {
        // The key comes from the name slot, so it stays null until apply has run once.
        return this.name;
    }

    @Override
    public void apply(SlotArray slots) {
        // Each read passes the field's current value as readValue's third argument and casts the
        // result to the field's type; the model slot goes through an EnumConverter over
        // MenuAction, so its result is cast to MenuAction.
        this.name = (String) readValue(slots, ApiDescriptor.nameKey, this.name);
        this.code = (String) readValue(slots, ApiDescriptor.codeKey, this.code);
        this.category = (String) readValue(slots, ApiDescriptor.typeKey, this.category);
        this.subtitle = (String) readValue(slots, ApiDescriptor.groupKey, this.subtitle);
        this.brand = (String) readValue(slots, ApiDescriptor.titleKey, this.brand);
        this.detail = (MenuAction) readValue(slots, ApiDescriptor.modelKey, this.detail);
        this.status = (String) readValue(slots, ApiDescriptor.noteKey, this.status);
        this.color = (String) readValue(slots, ApiDescriptor.statusKey, this.color);
    }

}
