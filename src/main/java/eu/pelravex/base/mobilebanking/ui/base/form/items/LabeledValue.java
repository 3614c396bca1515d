/*
 * Pairs a display name with an arbitrary value, and toString returns the name, so anything
 * rendering it as text shows the name.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

public final class LabeledValue {
    private Object value;
    private String name;
    private boolean dirty = false;
    private boolean selected;

    public LabeledValue(String name, Object value) {
        this.name = name;
        this.value = value;
        this.selected = false;
    }

    public final Object getValue() {
        return this.value;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final String toString() {
        // A LabeledValue built with a null name throws NullPointerException here.
        return this.name.toString();
    }

}
