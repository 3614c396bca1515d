/*
 * Pairs a form item with an enabled flag; bindData forwards a record to the item's
 * applyRestrictions.
 */
package app.form3;

import model.Record;
import eu.pelravex.base.system.exceptions.CodedException;

public final class FormItemEntry {
    private BaseFormItem formItem;
    /**
     * Only stored and returned here; this class never acts on it.
     */
    private boolean enabled;

    public FormItemEntry(BaseFormItem formItem, boolean enabled) {
        this.formItem = formItem;
        this.enabled = enabled;
    }

    public final void bindData(Record record, boolean keepOld) throws CodedException {
        this.formItem.applyRestrictions(record, keepOld);
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final BaseFormItem getFormItem() {
        return this.formItem;
    }
}
