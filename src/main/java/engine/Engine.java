/*
 * Holds records by id, binds parsed formulas to their fields and recomputes them.
 * rebuildDependencies checks six formula properties of every record for references; when record
 * B's formula refers to record A, it adds an edge from A to B, and then it adds transitive edges.
 * refresh follows those edges so that it recomputes only the records depending on a modified id,
 * or every record when no id is given. The graph changes only in rebuildDependencies and clear, so
 * call rebuildDependencies after bind or addRecord before refresh can see new links.
 */
package engine;

import computation.ComputedField;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import expression.Expression;
import expression2.ExpressionParser;
import model.Record;
import value.Value;

import java.util.Collection;
import java.util.HashMap;
import java.util.Set;

public final class Engine {

    /**
     * Maps record id to Record; getRecordIds exposes the live key set of this map.
     */
    private HashMap records;
    /**
     * Reentrancy guard that stays set while refresh runs, so a refresh started during another
     * refresh returns at once.
     */
    private boolean updating;
    /**
     * An edge from src to dst means that a formula on dst refers to src.
     */
    private DependencyGraph deps;

    public Engine() {
        records = new HashMap();
        updating = false;
        deps = new DependencyGraph();
    }

    // Adds the nodes reachable from iterator as dependencies of srcId, skipping mutual references
    private void linkTransitive(String srcId, String iterator, DependencyGraph shadowDeps){
        Set subset = shadowDeps.getEdges(iterator);
        for (String dstId : (Set<String>)subset){
            if (srcId.compareTo(dstId) == 0)
                continue;

            Set ss1 = shadowDeps.getEdges(dstId);
            Set ss2 = shadowDeps.getEdges(srcId);
            boolean notRefToSrc = ss1.contains(srcId) ? false : true;
            boolean srcIsNotRefToDst = ss2.contains(dstId) ? false : true;

            // deps and shadowDeps share edge sets, so after deps.addEdge the set for srcId
            // contains dstId on later visits, which ends the recursion. Example: with edges A→B
            // and B→C, linking from A through B adds A→C and then recurses into C.
            if (notRefToSrc && srcIsNotRefToDst) {
                deps.addEdge(srcId, dstId);
                linkTransitive(srcId, dstId, shadowDeps);
            }
        }
    }

    /**
     * Adds an edge from srcId to the record when that record's named property has a formula
     * referring to srcId; true tells the caller it can skip the remaining properties.
     */
    private boolean isReferenced(String srcId, Record iterator, String propName) {
        boolean res = false;
        HashMap allFields = iterator.getFields();
        if (allFields != null) {
            ComputedField field = (ComputedField)allFields.get(propName);
            if (field != null) {
                Expression formula = field.getFormula();
                if (formula != null && formula.refersTo(srcId)) {
                    String dstId = iterator.getId();
                    deps.addEdge(srcId, dstId);
                    res = true;
                }
            }
        }
        return res;
    }

    /**
     * Returns null for an unknown record; a known record must have the named field, or this throws
     * NullPointerException.
     */
    public final Value getValue(String mainId, String propName) {
        Record mainRecord = (Record)records.get(mainId);
        Value value = null;
        if (mainRecord != null) {
            HashMap fields = mainRecord.getFields();
            ComputedField cellField = (ComputedField) fields.get(propName);
            value = cellField.getValue();
        }
        return value;
    }

    public final Set getDependencies(String srcId) {
        return deps.getEdges(srcId);
    }

    public final void clear() {
        records.clear();
        updating = false;
        deps = new DependencyGraph();
    }

    /**
     * Stores a field with no formula, creating it if absent; the record must exist.
     */
    public final void setValue(Value value, String mainId, String propName) {
        Record mainRecord = (Record)records.get(mainId);
        HashMap fields = mainRecord.getFields();
        ComputedField cellField = (ComputedField) fields.get(propName);
        if (cellField != null)
            cellField.setComputedValue(value);
        else {
            cellField = new ComputedField(propName, mainRecord, null);
            cellField.setComputedValue(value);
            fields.put(propName, cellField);
        }
    }

    /**
     * Replaces any field of the same name and reports a coded error for an unknown record. The
     * dependency graph is not updated here.
     */
    public final void bind(String formulaString, String mainId, String propName) throws CodedException {
        Record mainRecord = (Record)records.get(mainId);
        if (mainRecord != null) {
            ExpressionParser parser = new ExpressionParser(this);
            Expression formula = parser.parse(formulaString);
            ComputedField field = new ComputedField(propName, mainRecord, formula);
            mainRecord.addField(field);
        } else
            ErrorReporter.throwCodedError(8, 5111L);
    }

    /**
     * Recomputes formula fields one property at a time in plist order, skipping VALUE when
     * valueStale is true. Any exception is rethrown through ErrorReporter, and the guard is
     * cleared in finally.
     */
    public final void refresh(String modifiedMainId, boolean valueStale) {
        if (updating) return;
        updating = true;
        try {
            final String[] plist = new String[]{ "VALUE", "READONLY", "ALLOW_EMPTY", "VISIBLE", "CURRENCY", "ITEMS" };
            Set recordIds = modifiedMainId == null ? records.keySet() : deps.getEdges(modifiedMainId);
            for (String symbol : plist) {
                if (symbol.equals("VALUE") && valueStale)
                    continue;
                boolean isCBOReload = symbol.equals("ClearingCostComboBoxId");
                boolean hasSingleModifiedId = modifiedMainId != null;

                Set modifiedDeps = hasSingleModifiedId ? deps.getEdges(modifiedMainId) : null;
                for (String mainId : (Set<String>) recordIds) {
                    Record mainRecord = (Record)records.get(mainId);

                    if (hasSingleModifiedId && !modifiedDeps.contains(mainId)) {
                            continue;
                    }

                    HashMap fields = mainRecord.getFields();
                    ComputedField cellField = (ComputedField) fields.get(symbol);
                    if (cellField != null) {
                        // The computing flag lets a reference back into this field be reported as
                        // a cycle during evaluation; finally clears the flag even when evaluation
                        // fails.
                        cellField.setComputing(true);
                        Expression formula = cellField.getFormula();
                        try {
                            if (formula != null)
                                formula.evaluate();
                        } finally {
                            cellField.setComputing(false);
                        }
                        cellField.markDirty();
                    }
                }
            }
        } catch (Exception e) {
            ErrorReporter.rethrowAsAppError(e, 5109);
        } finally {
            updating = false;
        }

    }

    public final void rebuildDependencies() {
        // Every record gets a node first, so that addEdge never meets an unknown id.
        deps = new DependencyGraph();
        for (Record mainRecord : (Collection<Record>) records.values()) {
            String srcId = mainRecord.getId();
            deps.addNode(srcId);
        }
        for (Record srcRecord : (Collection<Record>) records.values()) {
            String srcId = srcRecord.getId();
            for (Record iterator : (Collection<Record>) records.values()) {
                if (srcId.compareTo(iterator.getId()) == 0)
                    continue;

                // The first matching property adds the edge, and continue moves on to the next
                // record without checking the remaining properties.
                if (isReferenced(srcId, iterator, "VALUE")) 
                    continue;
                if (isReferenced(srcId, iterator, "READONLY")) 
                    continue;
                if (isReferenced(srcId, iterator, "VISIBLE")) 
                    continue;
                if (isReferenced(srcId, iterator, "ALLOW_EMPTY")) 
                    continue;
                if (isReferenced(srcId, iterator, "CURRENCY")) 
                    continue;
                if (isReferenced(srcId, iterator, "ITEMS")) 
                    continue;
            }
        }

        for (Record mainRecord : (Collection<Record>) records.values()) {
            final String srcId = mainRecord.getId();
            // A fresh copy for each source record; getEdges returns copies, so the loops can
            // iterate safely while deps grows.
            DependencyGraph shadowDeps = new DependencyGraph(deps);
            Set ss = shadowDeps.getEdges(srcId);
            StringBuilder sb = new StringBuilder(srcId + " = ");
            for (String iterator : (Set<String>)ss)
                linkTransitive(srcId, iterator, shadowDeps);
        }

    }

    public final void setProperty(Value value, String mainId, String propName) {
        Record mainRecord = (Record)records.get(mainId);
        HashMap fields = mainRecord.getFields();
        ComputedField cellField = (ComputedField) fields.get(propName);
        if (cellField != null)
            cellField.setValueDirty(value);
        else {
            cellField = new ComputedField(propName, mainRecord, null);
            cellField.setValueDirty(value);
            fields.put(propName, cellField);
        }
    }

    /**
     * A duplicate id raises a coded error instead of replacing the existing record.
     */
    public final void addRecord(String mainId) throws CodedException {
        if (!records.containsKey(mainId)) {
            Record mainRecord = new Record(mainId);
            records.put(mainId, mainRecord);
        } else
            ErrorReporter.throwCodedError(8, 5110L);
    }

    public final Record getRecord(String mainId) {
        return (Record)records.get(mainId);
    }

    /**
     * Live key set: later addRecord or clear calls show through it.
     */
    public final Set getRecordIds() {
        return records.keySet();
    }
}
