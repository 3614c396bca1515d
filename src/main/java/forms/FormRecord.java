package forms;

import app.offline.Page;

/**
 * Package "SF": the summary of a quoted forex transaction, its window settings and the validity
 * of the quote.
 */
public class FormRecord extends Page {
    public FormRecord() {
        super("SF");
        // getDetails, getSettings and getCode look the children up by "SFD", "SFS" and "SFC". Each
        // must match the name its schema passes to super.
        addChild(new FormDetailsSchema());
        addChild(new FormSettingsSchema());
        addChild(new FormCodeSchema());
    }

    public final FormDetailsSchema getDetails() {
        return (FormDetailsSchema) getChild("SFD");
    }

    public final FormSettingsSchema getSettings() {
        return (FormSettingsSchema) getChild("SFS");
    }

    public final FormCodeSchema getCode() {
        return (FormCodeSchema) getChild("SFC");
    }
}
