/*
 * Object list "ED" with rows "EDD" and two columns, encryption method and key; createItem reads
 * the method from slot 0 and builds the matching EncryptedField subclass.
 */
package app.config2;

import app.offline.SlotArray;
import app.resources.DataRecord;
import app.screenregistry.ObjectList;

import converters.EnumConverter;
import converters.StringConverter;

/**
 * Object list whose rows are created according to their encryption method.
 */
public class EncryptDataset extends ObjectList {

    public static final EnumConverter ENCRYPT_METHOD_KEY = new EnumConverter(0, EncryptMethod.class);

    public static final StringConverter ENCRYPT_KEY = new StringConverter(1);

    public EncryptDataset() {
        super("ED", "EDD", EncryptedField.class, 2);
    }

    /**
     * Metoda atrybucji kolumny \"eEncryptMethod\". Zwraca obiekt klasy {@link app.config2.EncryptedField}
     */
    @Override
    public final DataRecord createItem(SlotArray slots) {
        EncryptedField object = null;
        // Slot 0 holds the method as a decimal ordinal: "0" selects MASK_SHA1, an out-of-range
        // index throws IllegalArgumentException, and non-numeric text throws
        // NumberFormatException.
        int index = Integer.parseInt((String) slots.getSlot(0));
        EncryptMethod[] methods = EncryptMethod.values();
        if (index < 0 || index >= methods.length) {
            throw new IllegalArgumentException("eEncryptDataDataset unknown encrypt Method");
        }
        EncryptMethod method = methods[index];

        // A method with no case here returns null.
        switch (method) {
            case MASK_SHA1: {
                object = new MaskSha1Encrypt();
                break;
            }
            default: {
                break;
            }
        }
        return object;
    }
}
