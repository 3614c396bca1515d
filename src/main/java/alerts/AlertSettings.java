/*
 * Holds one alert row. apply copies mode, title, price and description out of a SlotArray through
 * the converters declared on AlertSettingsSection, and getKey returns the title as the row key.
 */
package alerts;

import app.offline.SlotArray;
import app.resources.DataRecord;

public final class AlertSettings extends DataRecord {
    AlertMode mode;
    String title;
    Double price;
    String description;

    public final AlertMode getMode() {return this.mode;}
    public final String getTitle() {return this.title;}
    public final Double getPrice() {return this.price;}
    public final String getDescription() {return this.description;}

    @Override
    public final String getKey() {
        return this.title;
    }

    @Override
    public final void apply(SlotArray slotArray) {
         this.mode = (AlertMode)readValue(slotArray, AlertSettingsSection.mode, this.mode);
         this.title = (String)readValue(slotArray, AlertSettingsSection.title, this.title);
         // The price comes from the converter named sound, which is the DoubleConverter on slot 2,
         // so the cast to Double lines up with it.
         this.price = (Double)readValue(slotArray, AlertSettingsSection.sound, this.price);
         this.description = (String)readValue(slotArray, AlertSettingsSection.note, this.description);
    }
}
