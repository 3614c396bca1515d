/*
 * Declares the three string slot converters for contacts and creates a new ContactSettings per
 * row. The list is coded INF, has three slots and is keyed by name.
 */
package contacts;

import app.offline.Action;
import app.screenregistry.FilterableList;
import converters.StringConverter;

public final class ContactSettingsSection extends FilterableList {
    public static final StringConverter name;
    public static final StringConverter phone;
    public static final StringConverter email;

    @Override
    protected final Action createRow() {
        return new ContactSettings();
    }

    public ContactSettingsSection() {
        // Three slots keyed by name; name is also registered through setRequiredBy.
        super("INF", 3, name);
        this.setRequiredBy(name, false);
        this.setRequiredBy(phone, false);
        this.setRequiredBy(email, false);
    }

    static {
        // Indices 0, 1 and 2 cover the three slots given to the super constructor, in the order
        // name, phone, email.
        name = new StringConverter(0);
        phone = new StringConverter(1);
        email = new StringConverter(2);
    }
}
