/*
 * Pairs two DecimalFormItem children, a lower and an upper bound, found among sibling elements by
 * the ids in FROM_ID and TO_ID. The constructor builds both children and registers them with
 * addChild. validate runs each child's own checks and then requires from not to exceed to. The
 * range has no widget of its own, so getItem and getDisplayValue return null and setValue ignores
 * its argument.
 */
package app.form3;

import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.form.SequenceCounter;

import java.util.List;

import app.form.DynamicElement;
import app.form.ParameterName;
import app.form.ParameterValue;
import app.form.actions.ActionDescriptor;
import app.form.model.FormView;
import app.resources.StringIds;
import app.util.ResourceHelper;
import eu.pelravex.base.mobilebanking.ui.base.form.items.FormItem;
import model.Record;

///<summary>
/// Decimal range item
///</summary>
public final class DecimalRangeFormItem extends BaseFormItem {
    private String label;
    private boolean visible = true;

    //<editor-fold defaultstate="collapsed" desc="Constructor">

    ///<exception cref="CodedException" />
    public DecimalRangeFormItem(DynamicElement elem, FormView view, ActionDescriptor action, SequenceCounter counter, List items)
            throws CodedException {
        super(elem);

        // read parameters
        readFields(elem);
        // Both parameters are read on every pass of the child loop, so both must exist whenever
        // any sibling is given.
        ParameterValue fromControlIdPV = elem.getParameter(ParameterName.FROM_ID);
        ParameterValue toControlIdPV = elem.getParameter(ParameterName.TO_ID);
        // create children
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                String id = ((DynamicElement) items.get(i)).getElementId();
                // The TO_ID test comes first, so an element whose id matches both becomes only the
                // to item.
                if (id.equals(toControlIdPV.getValue())) {
                    // Both children share the same action descriptor and counter, so each consumes
                    // two counter values in sibling order.
                    toItem = new DecimalFormItem((DynamicElement) items.get(i), view, action, counter);
                    addChild(toItem);
                } else if (id.equals(fromControlIdPV.getValue())) {
                    fromItem = new DecimalFormItem((DynamicElement) items.get(i), view, action, counter);
                    addChild(fromItem);
                }
            }
        }
        // Applied after the children are built, using the inherited readonly flag and the value
        // read from VISIBLE.
        setReadonly(readonly);
        setVisible(visible);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Fields">
    private DecimalFormItem toItem = null;
    /**
     * These are declared after the constructor, but their initializers run right after super(elem)
     * and before the child loop, so the null does not erase the built children.
     */
    private DecimalFormItem fromItem = null;
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Properties">

    ///<summary>
    /// Get value from this element
    ///</summary>
    @Override
	public final String getValue() {
        return children.toString();
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Methods">

    ///<exception cref="CodedException" />
    @Override
    protected final void readFields(DynamicElement item) throws CodedException {
        super.readFields(item);
        ParameterValue v = item.getParameter(ParameterName.LABEL);
        if (v != null) {
            label = v.getValue();
        }
        v = item.getParameter(ParameterName.VISIBLE);
        if (v != null) {
            visible = v.isNonZero();
        }
    }

    ///<exception cref="CodedException" />
    @Override
    public final void applyRestrictions(Record vals, boolean clearMode) throws CodedException {
        super.applyRestrictions(vals, clearMode);
    }

    /**
     * Reloads dynamic data
     */
    @Override
	public final void setValue(String value) {
    }

    @Override
	public final String getDisplayValue() {
        return null;
    }

    @Override
	public final String validate() {
        // Checks run on to, then on from, then on the order, and the first failure is returned.
        // For example, from 10 and to 5 give the wrong-range message, while 5 and 5 pass.
        String result = toItem.validate();
        if (result == null) {
            result = fromItem.validate();
            if (result == null) {
                if (fromItem.getDoubleValue() > toItem.getDoubleValue()) {
                    return ResourceHelper.getFormattedString(StringIds.ELD_VMB_FILTER_VALUE_WRONG_RANGE, fromItem.getLabel(), toItem.getLabel());
                }
            }
        }
        return result;
    }


    @Override
	public final FormItem getItem() {
        // Returns null because the children carry the widgets.
        return null;
    }

    //</editor-fold>

}
