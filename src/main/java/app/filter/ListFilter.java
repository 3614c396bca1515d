/*
 * Filterable list "VAF" keyed by its label column, with type, value and a fourth string column;
 * filterByType keeps the ListItem rows whose type equals the window id and, when a row has a
 * value, whose value prefixes the window index.
 */
package app.filter;

import app.offline.Action;
import app.screenregistry.FilterableList;

import app.util.StringUtils;

import converters.IntegerConverter;
import converters.StringConverter;

import menu.WindowDescription;

import java.util.ArrayList;

public final class ListFilter extends FilterableList {

    public static final StringConverter LABEL_KEY = new StringConverter(0);

    public static final IntegerConverter TYPE_KEY = new IntegerConverter(1);

    public static final StringConverter VALUE_KEY = new StringConverter(2);

    public static final StringConverter VISIBLE_KEY = new StringConverter(3);

    public ListFilter() {
        super("VAF", 4, LABEL_KEY);

        setRequiredBy(LABEL_KEY, true);
        setRequiredBy(TYPE_KEY, true);
        setRequiredBy(VALUE_KEY, false);
        setRequiredBy(VISIBLE_KEY, true);
    }

    /**
     * Returns matching rows in row order, empty if none match. Example: type 5, value "ab" matches
     * id 5 with index "abc" but not "xb"; type 5 with no value matches any window with id 5.
     */
    public final ArrayList filterByType(WindowDescription window) {
        ArrayList resultSet = new ArrayList();

        for (int t = 0, size = this.size(); t < size; t++) {
            ListItem item = (ListItem) this.getRow(t);
            int type = item.getType();
            String value = item.getValue();
            boolean matchType = window.getWindowId() == type;

            // A null or empty value matches any index.
            if (!StringUtils.isNullOrEmpty(value)) {
                String index = window.getWindowIndex();
                if (matchType && index.startsWith(value)) {
                    resultSet.add(item);
                }
            }
            else {
                if (matchType) {
                    resultSet.add(item);
                }
            }

        }

        return resultSet;
    }

    @Override
    protected final Action createRow() {
        return new ListItem();
    }

}
