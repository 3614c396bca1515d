/*
 * Holds one display item read from an ItemSchema row and renders it as text. apply copies the
 * row's slots into fields, and the slot-5 value becomes both cachedValue and initialValue.
 * FormModule.linkItems later uses cachedValue to find a FieldRecord, then either attaches that
 * record with setHandler or clears cachedValue, while initialValue keeps the loaded text. toString
 * formats the slot-1 text according to type, format and decimals.
 */
package app.fields;

import android.text.TextUtils;

import app.offline.SlotArray;
import app.resources.DataRecord;
import app.util.AmountFormatter;
import app.util.DateFormatter;
import app.util.StringUtils;
import app.util2.BidiTextUtils;

public class FieldItem extends DataRecord {
    private FieldType type;
    private String key;
    private String value;
    private String format;
    /**
     * Integer.MIN_VALUE marks decimals as unset, and toString then uses 2 decimal places.
     */
    private int decimals;
    /**
     * Starts as the slot-5 value and is cleared by linkItems when the previous resolved item
     * already linked the same record.
     */
    private String cachedValue;
    private String initialValue;
    private FieldRecord handler;

    public final String getName() {
        return null;
    }

    public FieldItem() {
        this.decimals = Integer.MIN_VALUE;
        this.cachedValue = null;
        this.initialValue = null;
        this.handler = null;
    }

    /**
     * Type stays null with this constructor, so toString prints value unchanged until apply sets a
     * type.
     */
    public FieldItem(String key, String value) {
        this.decimals = Integer.MIN_VALUE;
        this.cachedValue = null;
        this.initialValue = null;
        this.handler = null;
        this.key = key;
        this.value = value;
    }

    public final void setHandler(FieldRecord item) {
        this.handler = item;
    }

    @Override
    public final void apply(SlotArray items) {
        this.key = (String) readValue(items, ItemSchema.ID_KEY, this.key);
        this.value = (String) readValue(items, ItemSchema.NAME_KEY, this.value);
        this.type = (FieldType) readValue(items, ItemSchema.TYPE_KEY, this.type);
        this.format = (String) readValue(items, ItemSchema.FORMAT_KEY, this.format);
        this.decimals = ((Integer) readValue(items, ItemSchema.DECIMALS_KEY, Integer.valueOf(this.decimals))).intValue();
        this.cachedValue = (String) readValue(items, ItemSchema.VALUE_KEY, this.cachedValue);
        // The snapshot is taken after the read, so a later clearCachedValue leaves the loaded
        // value available through getInitialValue.
        this.initialValue = this.cachedValue;
    }

    public final FieldType getType() {
        return this.type;
    }

    public final String getKey() {
        return this.key;
    }

    @Deprecated
    public final String getValue() {
        return this.value;
    }

    public final String getFormat() {
        return this.format;
    }

    public final String getCachedValue() {
        return this.cachedValue;
    }

    public final String getInitialValue() {
        return this.initialValue;
    }

    public final void clearCachedValue() {
        this.cachedValue = null;
    }

    public final FieldRecord getHandler() {
        return this.handler;
    }

    @Override
    public String toString() {
        StringBuffer fieldValue = new StringBuffer();
        String fieldKey = this.value;
        String fieldValue2 = this.format;
        // An empty or null value gives an empty string, and a null type prints value as it is.
        if (!TextUtils.isEmpty(fieldKey)) {
            if (this.type == null) {
                fieldValue.append(fieldKey);
            } else {
                switch (this.type) {
                    case TEXT:
                    case TEXT_WITH_LINK:
                        fieldValue.append(fieldKey);
                        break;
                    case DATE_ONLY:
                        fieldValue.append(DateFormatter.format(DateFormatter.parse(fieldKey), app.config4.DateFormatter.getDateFormat()));
                        break;
                    case DATE_TIME:
                        fieldValue.append(DateFormatter.formatDateTime(DateFormatter.parse(fieldKey)));
                        break;
                    case INTEGER:
                        // Spaces are stripped before parsing, so "1 200" becomes 1200. Text that
                        // is still not an integer makes parseInt throw NumberFormatException. A
                        // non-empty format is appended after the number, e.g. 1200 with "kg" gives
                        // "1200kg".
                        fieldKey = fieldKey.replace(" ", "");
                        fieldValue.append(Integer.parseInt(fieldKey));
                        if (!StringUtils.isNullOrEmpty(fieldValue2)) {
                            fieldValue.append(fieldValue2);
                            break;
                        } else {
                            break;
                        }
                    case DECIMAL:
                        fieldKey = fieldKey.replace(" ", "");
                        new BidiTextUtils();
                        // Uses the stored decimals, or 2 while it is still Integer.MIN_VALUE, so
                        // "3 400.5" with no decimals read goes to AmountFormatter.format(3400.5,
                        // 2). parseDouble throws on non-numeric text.
                        String decVal = AmountFormatter.format(Double.parseDouble(fieldKey), this.decimals == Integer.MIN_VALUE ? 2 : this.decimals);
                        if (!StringUtils.isNullOrEmpty(fieldValue2)) {
                            // With a format present, the number and the format are joined through
                            // BidiTextUtils.concat rather than appended.
                            fieldValue.append(BidiTextUtils.concat(decVal, fieldValue2));
                            break;
                        } else {
                            fieldValue.append(decVal);
                            break;
                        }
                    case DATE_WITH_TIME:
                        // Parses value twice: the date part uses the configured date format, the
                        // time part uses "HH:mm", and a space joins them.
                        fieldValue.append(app.config4.DateFormatter.getDateFormat().format(DateFormatter.parse(fieldKey)) + " " + DateFormatter.format(DateFormatter.parse(fieldKey), "HH:mm"));
                        break;
                }
            }
        }
        return fieldValue.toString();
    }
}
