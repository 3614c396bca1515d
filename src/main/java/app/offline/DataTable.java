/*
 * Holds the rows of one named table as Action objects, kept both in insertion order and in a map
 * from each row's non-blank key. Incoming SlotArray data is checked against per-column required
 * flags. It is then either merged into the row found through the key column or, when adding,
 * turned into a new row by the subclass's createRow. The owning Page, set through setOwner,
 * supplies the mode that decides how null slots are handled, and it is dereferenced while rows are
 * checked and merged, so it must be set before data is added or updated.
 */
package app.offline;

import app.errors.ErrorReporter;
import converters.Converter;
import eu.pelravex.base.system.exceptions.CodedException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import app.text.TextUtils;

public abstract class DataTable
        implements Serializable, Iterable {
    /**
     * Index of the column whose slot value keys rows; -1 turns off key lookup, so findExisting
     * returns null and every added row is appended as new.
     */
    protected int keyColumn;
    protected ArrayList rows = new ArrayList();
    protected HashMap rowsByKey = new HashMap();
    protected int columnCount;
    protected String name;
    protected boolean[] required;
    protected Page owner;

    public DataTable(String name, int columnCount, int keyColumn) {
        this.name = name;
        this.columnCount = columnCount;
        this.required = new boolean[columnCount];
        this.keyColumn = keyColumn;
    }

    public DataTable(String name, int columnCount, Converter mapEnum) {
        this.name = name;
        this.columnCount = columnCount;
        this.required = new boolean[columnCount];
        this.keyColumn = mapEnum.getType();
    }

    /**
     * Shared by addRow (renew true) and updateRows (renew false): a row matching the key is always
     * overwritten with data, but a missing one is created and appended only when renew is true.
     * Any exception, including one from the required-column check, is reported here and not
     * rethrown, so batch callers go on with the next row.
     */
    private void upsertRow(SlotArray data, boolean renew) {
        try {
            checkRequiredColumns(data);
            Action row = findExisting(data);
            if (row == null) {
                if (renew) {
                    row = createRow();
                    boolean isSmart = owner.isModeAll();
                    if (isSmart) {
                        row.apply(data);
                    } else {
                        row.apply(data);
                    }
                    appendRow(row);
                }
            } else {
                boolean isSmart = owner.isModeAll();
                if (isSmart) {
                    row.apply(data);
                } else {
                    row.apply(data);
                }
            }
        } catch (Throwable e) {
            ErrorReporter.reportException(e, 5568);
        }
    }

    public static void reset() {
    }

    protected abstract Action createRow();

    public final synchronized Action findRowByKey(Object key) {
        return (Action) rowsByKey.get(key);
    }

    public final void setRequired(int identification, boolean required) {
        this.required[identification] = required;
    }

    public synchronized void insertRows(List data) {
        Iterator iter = data.iterator();
        while (iter.hasNext()) {
            SlotArray array = (SlotArray) iter.next();
            addRow(array);
        }
    }

    public void addRow(SlotArray data) {
        upsertRow(data, true);
    }

    /**
     * Every row goes into the ordered list, but only rows with a non-blank key go into the key
     * map; a second row with the same key replaces the first in the map while both stay in the
     * list.
     */
    public final void appendRow(Action row) {
        rows.add(row);
        String key = row.getKey();
        if (!TextUtils.isBlank(key)) {
            rowsByKey.put(key, row);
        }
    }

    protected final void setOwner(Page meta) {
        owner = meta;
    }

    public final void setRequiredBy(Converter mapEnum, boolean required) {
        this.required[mapEnum.getType()] = required;
    }

    public final void appendRows(Action[] items) {
        for (int z = 0; z < items.length; z++) {
            Action table = items[z];
            rows.add(table);
            String key = table.getKey();
            if (!TextUtils.isBlank(key)) {
                rowsByKey.put(key, table);
            }
        }
    }

    public final synchronized Action getRow(int index) {
        return (Action) rows.get(index);
    }

    /**
     * Looks up by the slot at keyColumn; e.g. with keyColumn 0 and slots ["A7", ...] it returns
     * the row keyed "A7", or null if there is none.
     */
    protected synchronized Action findExisting(SlotArray row) {
        return (keyColumn != -1) ? findRowByKey(row.getSlot(keyColumn)) : null;
    }

    public final synchronized void updateRows(List data) {
        Iterator iter = data.iterator();
        while (iter.hasNext()) {
            SlotArray slots = (SlotArray) iter.next();
            upsertRow(slots, false);
        }
    }

    public final synchronized boolean containsKey(Object key) {
        return findRowByKey(key) != null;
    }

    /**
     * Walks every column up to the length of required. In the owner's all mode a null required
     * slot shows an error message, and an empty-string required slot shows one in any mode. In all
     * mode a null optional slot is replaced by an empty string, so the array may be changed in
     * place.
     */
    public final void checkRequiredColumns(SlotArray array) throws CodedException {
        for (int z = 0, l = required.length; z < l; z++) {
            if (owner.isModeAll()) {
                if (required[z] && (array.getSlot(z) == null)) {
                    String msg = "Required column " + z + " in table " + name + " is null (package: " + owner.toString() + ")";
                    ErrorReporter.showErrorMessage(5566L, msg);
                }
            }
            if (required[z] && (array.getSlot(z) != null) && array.getSlot(z).equals("")) {
                String msg = "Required column " + z + " in table " + name + " is empty (package: " + owner.toString() + ")";
                ErrorReporter.showErrorMessage(5567L, msg);
            } else if (owner.isModeAll() && !required[z] && (array.getSlot(z) == null)) {
                array.set(z, "");
            }
        }
    }

    public final void clear() {
        rows.clear();
        rowsByKey.clear();
    }

    public synchronized Iterator iterator() {
        return rows.iterator();
    }

    public final int getColumnCount() {
        return columnCount;
    }

    public final String getName() {
        return name;
    }

    public final synchronized int size() {
        return rows.size();
    }

    public final boolean isEmpty() {
        return (rows.size() == 0);
    }

    public final Page getMeta() {
        return owner;
    }
}
