/*
 * Stores the message and activation code decoded from offline slots, in a record whose newest
 * constructed instance is shared through getInstance.
 */
package app.activation;

import app.offline.SlotArray;
import app.resources.DataRecord;

public class ActivationInfo extends DataRecord {
    public String message;
    public String activationCode;

    /**
     * Created in the static initializer, so getInstance has an object even before any other
     * construction.
     */
    private static ActivationInfo instance = new ActivationInfo();

    public ActivationInfo() {
        instance = this;
    }

    public static ActivationInfo getInstance() {
        return instance;
    }

    @Override
    public final String getKey() {
        // No field serves as key, so this always returns null.
        return null;
    }

    @Override
    public final void apply(SlotArray slots) {
        this.message = (String) this.readValue(slots, ActivationFields.messageField, this.message);
        this.activationCode = (String) this.readValue(slots, ActivationFields.codeField, this.activationCode);
    }

    public final String getCode() {
        return this.activationCode;
    }

    public final String getMessageText() {
        return this.message;
    }

    @Override
    public String toString() {
        return "eActivationInfo [mMessage=" + this.message + ", mActivationCode=" + this.activationCode + "]";
    }
}
