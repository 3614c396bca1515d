package computation;

import expression.Expression;
import model.Record;
import value.Value;

/// <summary>
/// Computed field to dynamic form
/// </summary>
public final class ComputedField {

    private Value value;
    /**
     * Set by the caller while the formula is being evaluated, and only read back through
     * isComputing.
     */
    private boolean computing;
    /**
     * A new field starts dirty, so its value is computed on first use.
     */
    private boolean needsCompute = true;
    private String name;
    private Record container;
    private Expression formula;

    /// <summary>
    /// Computed to set of field elements
    /// </summary>
    public ComputedField(String name, Record record, Expression filter) {
        this.name = name;
        this.container = record;
        this.formula = filter;
    }

    /// <summary>
    /// Get field name
    /// </summary>
    public final String getName() {
        return name;
    }

    /// <summary>
    /// Initialize value not to be computed during layouts
    /// </summary>
    public final void setComputedValue(Value value) {
        this.value = value;
        this.needsCompute = false;
    }

    /// <summary>
    /// Set computing status 
    /// </summary>
    public final void setComputing(boolean computing) {
        this.computing = computing;
    }

    /// <summary>
    /// Get formula for this field
    /// </summary>
    public final Expression getFormula() {
        return formula;
    }

    /// <summary>
    /// Set value and mark it to be computed
    /// </summary>
    public final void setValueDirty(Value value) {
        this.value = value;
        this.needsCompute = true;
    }

    /// <summary>
    /// Check if it needs to be computed
    /// </summary>
    public final boolean needsCompute() {
        return this.needsCompute;
    }

    /// <summary>
    /// Mark it to be computed
    /// </summary>
    public final void markDirty() {
        this.needsCompute = true;
    }

    /// <summary>
    /// Get computing status
    /// </summary>
    public final boolean isComputing() {
        return computing;
    }

    /// <summary>
    /// Get value
    /// </summary>
    public final Value getValue() {
        return value;
    }

    /// <summary>
    /// Print the state of this object
    /// </summary>
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        if (name != null) {
            sb.append(name + "\n");
        }
        if (value != null) {
            sb.append(value + "\n");
        }
        if (container != null) {
            sb.append(container + "\n");
        }
        if (formula != null) {
            sb.append("formula = " + formula.toString() + "\n");
        }
        return sb.append("mComputing = " + computing + "\n").
                append("mNeedsCompute = " + needsCompute + "\n").
                toString();
    }
}
