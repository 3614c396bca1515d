package app.form;

import app.screenregistry.FilterableList;

import app.offline.Action;
import app.offline.SlotArray;

import converters.StringConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of all parameters.
 * ParameterValues are unique by (name+':'+parameterName)
 */
public final class ParameterSpec extends FilterableList {


    public final static StringConverter nameKey = new StringConverter(0);
    public final static StringConverter valueKey = new StringConverter(1);
    public final static StringConverter typeKey = new StringConverter(2);

    public ParameterSpec() {
        // The list is keyed by nameKey, but findExisting matches on the combined name and
        // parameter name.
        super("PRM", 3, nameKey);
        setRequiredBy(nameKey, true);
        setRequiredBy(valueKey, true);
        setRequiredBy(typeKey, true);
    }

    /**
     * @return the list of all parameters whose name matches the given name.
     * 		   In dynamic form, parameterName is much more specific than name,
     * 		   e.g. "MIN", "MAX" are parameterNames within the context of one name.
     */
    public final List getParametersByName(String name) {
        List<ParameterValue> parms = new ArrayList<>();
        // The elements are assumed to be ParameterValues, and a null name throws
        // NullPointerException.
        for (ParameterValue p : (ArrayList<ParameterValue>) rows) {
            if (p.name.equals(name)) parms.add(p);
        }
        return parms;
    }


    @Override
    protected final Action createRow() {
        return new ParameterValue();
    }

    /**
     *
     * @param aRow
     * @return the existing parameter looked up by the key built with ParameterValue.combineKey
     */
    @Override
    protected final Action findExisting(final SlotArray aRow) {
        // The key is rebuilt the same way getKey builds it, so a row with the same element and
        // parameter name updates the existing record.
        final String name = (String)aRow.getByKey(nameKey);
        final String value = (String)aRow.getByKey(valueKey);
        return (ParameterValue) findRowByKey((Object) ParameterValue.combineKey(name, value));
    }

}
