package products;

import app.offline.SlotArray;
import app.products2.ProductSettings;
import app.resources.DataRecord;

/**
 * One concierge service, the "SSV" row of package "SS": its window title, the adviser line to
 * call (primary: the number, secondary: its caption), the details block (name and description)
 * and the bottom button with the text it shows.
 */
public final class ProductDetails extends DataRecord {
    private String id;
    private String title;
    private String name;
    private String description;
    private String primary;
    private String secondary;
    private String buttonLabel;
    private String infoText;

    @Override
    public final String getKey() {
        // Rows are matched by the service id read from OPTION_A.
        return id;
    }

    @Override
    public final void apply(SlotArray slots) {
        // OPTION_A to OPTION_H map in order to id, title, name, description, primary, secondary,
        // buttonLabel and infoText. Swapping two options changes which field a column fills. Each
        // field falls back to its current value.
        id = (String) readValue(slots, ProductSettings.OPTION_A, id);
        title = (String) readValue(slots, ProductSettings.OPTION_B, title);
        name = (String) readValue(slots, ProductSettings.OPTION_C, name);
        description = (String) readValue(slots, ProductSettings.OPTION_D, description);
        primary = (String) readValue(slots, ProductSettings.OPTION_E, primary);
        secondary = (String) readValue(slots, ProductSettings.OPTION_F, secondary);
        buttonLabel = (String) readValue(slots, ProductSettings.OPTION_G, buttonLabel);
        infoText = (String) readValue(slots, ProductSettings.OPTION_H, infoText);
    }

    public final String getTitle() {
        return title;
    }

    public final String getName() {
        return name;
    }

    public final String getDescription() {
        return description;
    }

    /**
     * @return phone number of the adviser line
     */
    public final String getPrimary() {
        return primary;
    }

    public final String getSecondary() {
        return secondary;
    }

    /**
     * @return label of the bottom button; empty for the default assistance button
     */
    public final String getButtonLabel() {
        return buttonLabel;
    }

    public final String getInfoText() {
        return infoText;
    }
}
