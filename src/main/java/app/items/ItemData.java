package app.items;

import app.offline.SlotArray;
import app.resources.DataRecord;

import codec.LongBitSet;

import menu.MenuAction;

/**
 * One dynamic menu entry: what it shows (title, description, icon) and what a click on it does
 * (its action, with the value, information id and parameter that the action uses). The value of
 * ShowWindow and Offline entries is the window id; of ShowPhone, ShowSms, ShowEmail, ShowWebpage
 * and Skype entries the number, address or name.
 */
public class ItemData extends DataRecord {
    /**
     * Fields stay null until a row supplies them. The class is not final, so a subclass can add
     * fields while apply and the getters stay as they are.
     */
    private String id;
    private MenuAction action;
    private String title;
    private String description;
    private String value;
    private String informationId;
    private String parameter;
    private String icon;
    private String fallbackIcon;
    private String code;
    private LongBitSet flags;

    @Override
    public final String getKey() {
        // The key is the entry id, column 0 of StockInfo.
        return this.id;
    }

    @Override
    public final void apply(SlotArray slots) {
        // Every column comes from StockInfo, so all menu tables share this record layout.
        // extraColumn is not read here.
        this.id = (String) readValue(slots, StockInfo.idKey, this.id);
        // Column 1 is converted to a MenuAction value by the enum converter of StockInfo.
        this.action = (MenuAction) readValue(slots, StockInfo.actionKey, this.action);
        this.title = (String) readValue(slots, StockInfo.titleKey, this.title);
        this.description = (String) readValue(slots, StockInfo.descriptionKey, this.description);
        this.value = (String) readValue(slots, StockInfo.valueKey, this.value);
        this.informationId = (String) readValue(slots, StockInfo.informationIdKey, this.informationId);
        this.parameter = (String) readValue(slots, StockInfo.parameterKey, this.parameter);
        this.icon = (String) readValue(slots, StockInfo.iconKey, this.icon);
        this.fallbackIcon = (String) readValue(slots, StockInfo.fallbackIconKey, this.fallbackIcon);
        this.code = (String) readValue(slots, StockInfo.codeKey, this.code);
        // Flags may be absent; hasFlag then reports every flag as unset, so such an entry is
        // neither displayed nor runnable.
        this.flags = (LongBitSet) readValue(slots, StockInfo.flagsKey, this.flags);
    }

    /**
     * Flag 25 marks the entries to display, flag 26 the ones the user may run.
     */
    @Override
    public final boolean hasFlag(int flag) {
        return (this.flags != null) && this.flags.getBit(flag);
    }

    public final MenuAction getAction() {
        return this.action;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getValue() {
        return this.value;
    }

    public final String getInformationId() {
        return this.informationId;
    }

    public final String getParameter() {
        return this.parameter;
    }

    /**
     * @return theme attribute name of the entry's icon
     */
    public final String getIcon() {
        return this.icon;
    }

    /**
     * @return theme attribute name of the icon shown when the theme has none for getIcon
     */
    public final String getFallbackIconKey() {
        return this.fallbackIcon;
    }

    /**
     * @return code of the entry, e.g. "LOGON", "ACTV" or "DEMO" in the start dialog
     */
    public final String getCode() {
        return this.code;
    }
}
