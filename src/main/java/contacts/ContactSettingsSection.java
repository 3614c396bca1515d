package contacts;

import app.offline.Action;
import app.screenregistry.FilterableList;
import converters.StringConverter;

public final class ContactSettingsSection extends FilterableList {
    public static final StringConverter name;
    public static final StringConverter phone;
    public static final StringConverter email;

    @Override
    protected final Action createAction() {
        return new ContactSettings();
    }

    public ContactSettingsSection() {
        // Three slots keyed by name; name is also registered as a stock.
        super("INF", 3, name);
        this.addStock(name, false);
        this.addStock(phone, false);
        this.addStock(email, false);
    }

    static {
        name = new StringConverter(0);
        phone = new StringConverter(1);
        email = new StringConverter(2);
    }
}
