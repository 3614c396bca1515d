/*
 * Page "HH" holding a RecordSchema list and a MenuSet, exposed as a ValueSource. isReady reports
 * whether the "PDS" child that getSource reads is present.
 */
package app.forms;

import app.offline.Page;
import app.screenregistry.ValueSource;
import menu.MenuRecord;
import menu.MenuSet;

public class RecordModule extends Page implements ValueSource {
    public RecordModule() {
        super("HH");
        addChild(new RecordSchema());
        addChild(new MenuSet());
    }

    @Override // app.screenregistry.ValueSource
    public final MenuRecord getSource() {
        return ((MenuSet) getChild("PDS")).getLast();
    }

    @Override // app.screenregistry.ValueSource
    public final boolean isReady() {
        return hasChild("PDS");
    }
}
