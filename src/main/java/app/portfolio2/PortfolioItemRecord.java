/*
 * Holds one PFI row in public fields. apply reads them in slot order, 0 to 5, through
 * PortfolioItemDescriptor's converters, and getKey returns the code.
 */
package app.portfolio2;

import app.resources.DataRecord;
import app.util.StringUtils;

import app.offline.SlotArray;

public final class PortfolioItemRecord extends DataRecord {
    public String code;
    /**
     * Holds the raw icon key from slot 5; getIconName builds the full resource name from it.
     */
    public String iconKey;
    public String name;
    public PortfolioObjectType objectType;
    public String subtitle;
    public String title;

    @Override
    public final void apply(SlotArray slots) {
        this.code = (String) readValue(slots, PortfolioItemDescriptor.codeKey, this.code);
        this.objectType = (PortfolioObjectType) readValue(slots, PortfolioItemDescriptor.objectTypeKey, this.objectType);
        this.title = (String) readValue(slots, PortfolioItemDescriptor.titleKey, this.title);
        this.name = (String) readValue(slots, PortfolioItemDescriptor.nameKey, this.name);
        this.subtitle = (String) readValue(slots, PortfolioItemDescriptor.subtitleKey, this.subtitle);
        this.iconKey = (String) readValue(slots, PortfolioItemDescriptor.iconNameKey, this.iconKey);
    }

    @Override
    public final String getKey() {
        return this.code;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final PortfolioObjectType getObjectType() {
        return this.objectType;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Returns null when StringUtils.isNullOrEmpty accepts the key; otherwise it adds the prefix,
     * so a key "card" gives "ic_dynamic_list_card".
     */
    public final String getIconName() {
        return StringUtils.isNullOrEmpty(this.iconKey) ? null : String.format("ic_dynamic_list_%s", this.iconKey);
    }
}
