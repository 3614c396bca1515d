/*
 * Holds one contact row. apply reads name, phone and email from a SlotArray through
 * ContactSettingsSection's converters and then passes the email through HtmlImagePathFixer. The
 * name is the row key.
 */
package contacts;

import app.offline.SlotArray;
import app.resources.DataRecord;
import app.util.StringUtils;
import app.util2.HtmlImagePathFixer;

public final class ContactSettings extends DataRecord {
    private String name;
    private String phone;
    private String email;

    public final String getName() {return this.name;}
    public final String getPhone() {return this.phone;}
    public final String getEmail() {return this.email;}
    /**
     * Both checks treat a null string and an empty string alike, as absent.
     */
    public final boolean hasPhone() {return !StringUtils.isNullOrEmpty(phone);}
    public final boolean hasEmail() {return !StringUtils.isNullOrEmpty(email);}

    @Override
    public final String getKey() {
        return this.name;
    }

    @Override
    public final void apply(SlotArray slotArray) {
        this.name = (String)this.readValue(slotArray, ContactSettingsSection.name, this.name);
        this.phone = (String)this.readValue(slotArray, ContactSettingsSection.phone, this.phone);
        this.email = (String)this.readValue(slotArray, ContactSettingsSection.email, this.email);
        // The null guard keeps a missing email away from rewriteImagePaths. A non-null email is
        // rewritten each time apply runs.
        if (this.email != null) {
            this.email = HtmlImagePathFixer.rewriteImagePaths(this.email);
        }
    }
}
