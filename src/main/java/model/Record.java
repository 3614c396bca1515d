/*
 * A record is an id plus a map from field name to ComputedField. getFields returns the live map,
 * which Engine reads and writes directly, and addField keys a field by its own name, replacing any
 * earlier field of that name.
 */
package model;

import computation.ComputedField;

import java.util.HashMap;
import java.util.Set;

public final class Record {

    private HashMap fields;
    private String id;

    public Record(String id) {
        fields = new HashMap();
        this.id = id;
    }

    public final ComputedField getField(String fieldName) {
        return (ComputedField) fields.get(fieldName);
    }

    public final String getId() {
        return id;
    }

    public final void addField(ComputedField field) {
        String fieldName = field.getName();
        fields.put(fieldName, field);
    }

    public final HashMap getFields() {
        return fields;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("mID = " + id + "\n");

        Set keySet = fields.keySet();
        for (String key : (Set<String>)keySet)
            sb.append(key + "=" + fields.get(key) + "\n");
        return sb.toString();
    }
}
