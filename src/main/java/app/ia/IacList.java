package app.ia;

import app.offline.Action;
import app.screenregistry.FilterableList;

import converters.BooleanConverter;
import converters.StringConverter;
import converters.TypedConverter;

/**
 * Column layout of the "IAC" table: the customer's investment accounts, keyed by the account
 * name. At most one of them is the active account that investment screens work on.
 */
public final class IacList extends FilterableList {
    public static final StringConverter nameKey = new StringConverter(0);
    public static final StringConverter titleKey = new StringConverter(1);
    public static final StringConverter noteKey = new StringConverter(2);
    public static final StringConverter referenceKey = new StringConverter(3);
    public static final BooleanConverter activeKey = new BooleanConverter(4);
    public static final TypedConverter flagsKey = new TypedConverter(5);

    public IacList() {
        // Six columns, indexes 0 to 5, keyed by the account name.
        super("IAC", 6, nameKey);
        // Only the name and title are required.
        setRequiredBy(nameKey, true);
        setRequiredBy(titleKey, true);
        setRequiredBy(noteKey, false);
        setRequiredBy(referenceKey, false);
        setRequiredBy(activeKey, false);
        setRequiredBy(flagsKey, false);
    }

    /**
     * Returns the first active account, or null when none is active.
     */
    public final synchronized IaData findActive() {
        // Scans in index order, so with several active rows the earliest wins; an empty table
        // returns null.
        for (int i = 0; i < size(); i++) {
            IaData account = (IaData) getRow(i);
            if (account.isActive()) {
                return account;
            }
        }
        return null;
    }

    @Override
    protected final Action createRow() {
        return new IaData();
    }
}
