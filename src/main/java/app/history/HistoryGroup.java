/*
 * Groups the AHI history list, a menu set and a named-value store under page AH. The menu set's
 * last record serves as its value source.
 */
package app.history;

import app.offline.Page;
import app.screenregistry.ValueSource;
import menu.MenuRecord;
import menu.MenuSet;
import menu.NamedValueType;

public class HistoryGroup extends Page implements ValueSource {
    private MenuSet profileField = new MenuSet();
    private NamedValueType storeField;

    public HistoryGroup() {
        super("AH");
        this.storeField = new NamedValueType();
        this.addChild(new HistoryFields());
        this.addChild(this.profileField);
        this.addChild(this.storeField);
    }

    @Override
    public final MenuRecord getSource() {
        return this.profileField.getLast();
    }

    @Override
    public final boolean isReady() {
        // Readiness depends only on a child named PDS being present, not on the history list
        // having rows.
        return this.hasChild("PDS");
    }

    public final HistoryFields getAhiFields() {
        return (HistoryFields)this.getChild("AHI");
    }

    public final NamedValueType getStore() {
        return this.storeField;
    }
}
