/*
 * Groups two AmountItem children, the lower and the upper bound of a range, under a container that
 * has no form item of its own. The constructor may add a text label child. It then builds the two
 * amount items from the child elements named by FROM_ID and TO_ID and registers them as children,
 * so the base class's serialization, readonly and visibility handling reach them. validate checks
 * each bound and then their order.
 */
package app.form3;

import android.text.TextUtils;

import app.form.DynamicElement;
import app.form.ParameterName;
import app.form.ParameterValue;
import app.form.actions.ActionDescriptor;
import app.form.model.FormView;
import app.resources.StringIds;
import app.util.ResourceHelper;
import eu.pelravex.base.mobilebanking.ui.base.form.items.FormItem;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.form.SequenceCounter;
import model.Record;

import java.util.List;

/**
 * Groups a "from" and a "to" amount item and checks that they form a valid range.
 */
public final class RangeItem extends BaseFormItem
{
    private boolean visible = true;
    private AmountItem fromItem = null;
    private AmountItem toItem = null;
    private String rangeLabel;

    public RangeItem(final DynamicElement dynamicElement, FormView window,
                     SequenceCounter idGenerator, List<DynamicElement> children)
            throws CodedException
    {
        super(dynamicElement);
        readFields(dynamicElement);
        if (!TextUtils.isEmpty(rangeLabel))
        {
            // The label child gets only the range's VISIBLE and LABEL parameters and the fixed id
            // DYNAMIC_RANGE_LABEL, which becomes its key in the XML output.
            DynamicElement xxx = new DynamicElement();
            if (dynamicElement.getParameter(ParameterName.VISIBLE) != null)
            {
                xxx.addParameter(dynamicElement.getParameter(ParameterName.VISIBLE));
            }
            if (dynamicElement.getParameter(ParameterName.LABEL) != null)
            {
                xxx.addParameter(dynamicElement.getParameter(ParameterName.LABEL));
            }
            xxx.setElementId("DYNAMIC_RANGE_LABEL");
            addChild(new TextFormItem(xxx, window, null, idGenerator.next()));
        }
        ParameterValue fromId = dynamicElement.getParameter(ParameterName.FROM_ID);
        ParameterValue toId = dynamicElement.getParameter(ParameterName.TO_ID);
        if (children != null)
        {
            // Elements matching neither id are skipped. When child elements are given, FROM_ID and
            // TO_ID must both be present.
            for (int i = 0; i < children.size(); i++)
            {
                DynamicElement child = children.get(i);
                String childId = child.getElementId();
                if (childId.equals(fromId.getValue()))
                {
                    // The window supplies the info action registered for that child id, if any.
                    ActionDescriptor info = window.findItem(childId);
                    fromItem = new AmountItem(child, window, info, idGenerator);
                    addChild(fromItem);
                }
                else if (childId.equals(toId.getValue()))
                {
                    ActionDescriptor info = window.findItem(childId);
                    toItem = new AmountItem(child, window, info, idGenerator);
                    addChild(toItem);
                }
            }
        }
        // Runs after all children are added, so the range's readonly and visibility settings reach
        // them.
        setReadonly(readonly);
        setVisible(visible);
    };

    @Override
    public final String getValue()
    {
        // A range has no value of its own; its children carry the values.
        return null;
    }

    @Override
    protected final void readFields(final DynamicElement dynamicElement)
            throws CodedException
    {
        super.readFields(dynamicElement);
        ParameterValue range = dynamicElement.getParameter(ParameterName.LABEL);
        if (range != null)
        {
            rangeLabel = range.getValue();
        }
        ParameterValue visib = dynamicElement.getParameter(ParameterName.VISIBLE);
        if (visib != null)
        {
            visible = visib.isNonZero();
        }
    }

    @Override
    public final void applyRestrictions(Record record, boolean overrideSecurity)
            throws CodedException
    {
        // Because getItem returns null, the base class applies the restrictions to each child.
        super.applyRestrictions(record, overrideSecurity);
    }

    @Override
    public final void setValue(String value)
    {
    }

    @Override
    public final String getDisplayValue()
    {
        return null;
    }

    @Override
    public final String validate()
    {
        // The upper bound is checked first, and its message is returned before the lower bound is
        // checked; both items must exist.
        String error = toItem.validate();
        if (error == null)
        {
            error = fromItem.validate();
            if (error == null)
            {
                double start = fromItem.view.getDoubleValue();
                double end = toItem.view.getDoubleValue();
                // Equal bounds pass, while from 500 and to 100 give the wrong-range message. An
                // empty but allowed bound is NaN, so the comparison is false and the check passes.
                if (start > end)
                {
                    String fromLabel = fromItem.getLabel();
                    String toLabel = toItem.getLabel();
                    error = ResourceHelper
                            .getFormattedString(
                                    StringIds.IDS_FILTER_MONEY_WRONG_RANGE,
                                    fromLabel, toLabel);
                }
            }
        }
        return error;
    }

    @Override
    public final FormItem getItem()
    {
        return null;
    }
}
