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
    public final void load(SlotArray slotArray) {
         // The section constant names need not match the fields: price is read through the sound
         // converter and description through note.
         this.mode = (AlertMode)readField(slotArray, AlertSettingsSection.mode, this.mode);
         this.title = (String)readField(slotArray, AlertSettingsSection.title, this.title);
         this.price = (Double)readField(slotArray, AlertSettingsSection.sound, this.price);
         this.description = (String)readField(slotArray, AlertSettingsSection.note, this.description);
    }
}
