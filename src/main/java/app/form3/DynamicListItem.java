/*
 * Offers a drop-down of cash-flow records loaded from the session's cached "CF" table. readFields
 * decides the mode. With a FLAG parameter, the codes are the keys of the detail entries filtered
 * by that flag; otherwise they come from the LIST parameter. The constructor turns each code into
 * a record, then bindItem fills a SpinnerFormItem and preselects the STR_VALUE key. Selection is
 * matched by key, while getValue reports the selected record's category.
 */
package app.form3;

import android.view.View;
import android.widget.AdapterView;

import app.form.DynamicElement;
import app.form.ParameterName;
import app.form.ParameterValue;
import app.form.actions.ActionDescriptor;
import app.form.model.FormView;
import app.offline.PackageKey;
import app.resources.StringIds;
import app.util.ResourceHelper;
import app.util.StringUtils;
import client.ClientSession;
import cashflow.CashFlowDetailSchema;
import cashflow.CashFlowEntry;
import cashflow.CashFlowRecord;
import cashflow.CashFlowSchema;
import cashflow.CashFlowTable;
import eu.pelravex.base.mobilebanking.ui.base.form.items.FormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.LabeledValue;
import eu.pelravex.base.mobilebanking.ui.base.form.items.SpinnerFormItem;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.form.SequenceCounter;

import java.util.ArrayList;
import java.util.List;

public final class DynamicListItem extends BaseFormItem
{
    String[] codes;
    List<CashFlowRecord> options = new ArrayList<CashFlowRecord>();
    String label;
    String emptyText;
    String selectedValue;

    /**
     * Null selects LIST mode.
     */
    Integer flagCode = null;
    protected SpinnerFormItem item;
    protected DynamicMode mode = DynamicMode.FLAG;
    private boolean visible;

    public DynamicListItem(DynamicElement dynamicElement,
                           FormView window, SequenceCounter idGenerator,
                           ActionDescriptor infoAction)
            throws CodedException
    {
        super(dynamicElement);
        readFields(dynamicElement);
        PackageKey key = new PackageKey("CF");
        CashFlowTable table =  (CashFlowTable) ClientSession
                .getInstance()
                .fetch(key);
        // Only FLAG mode replaces the codes. LIST mode keeps the array from readFields, which must
        // be present because buildOptions iterates over it.
        switch (mode)
        {
            case FLAG:
                codes = loadCodes(table.getDetails(), flagCode);
        }
        options = buildOptions(codes, table.getRecords());
        bindItem(window, idGenerator, infoAction);
    }

    /**
     * Returns one record per key, in key order; whatever findRowByKey yields for an unknown key is
     * added as it stands.
     */
    private static List<CashFlowRecord> buildOptions(String[] allowedValues, CashFlowSchema schema)
    {
        List<CashFlowRecord> options = new ArrayList<CashFlowRecord>();
        for (String key : allowedValues)
        {
            options.add((CashFlowRecord) schema.findRowByKey(key));
        }
        return options;
    }

    private void bindItem(FormView window, SequenceCounter idGenerator, ActionDescriptor infoAction)
    {
        item = new SpinnerFormItem(window, label, idGenerator.next());
        bindInfo(window, infoAction);
        int count = options.size();
        int selectedIndex = -1;
        if (selectedValue != null)
        {
            // A given STR_VALUE starts at index 0, so an unknown key selects the first option. The
            // comparison ignores case and the last match wins: with keys A and B, "b" gives 1 and
            // "z" gives 0.
            selectedIndex = 0;
            for (int i = 0; i < count; i++)
            {
                if (selectedValue
                        .equalsIgnoreCase(options.get(i).getKey()))
                {
                    selectedIndex = i;
                }
            }
        }
        else
        {
            // The empty text is shown only when no value is preselected, and the index then stays
            // -1.
            item.showWarning(emptyText);
        }
        for (int i = 0; i < count; i++)
        {
            if (count > i)
            {
                CashFlowRecord record = options.get(i);
                // The record's kind is the visible label, and the record itself is the value.
                LabeledValue labeledValue = new LabeledValue(
                        record.getKind(), record);
                item.addItem(labeledValue);
            }
        }
        item.setSelectedIndex(selectedIndex);
        if (!visible)
        {
            item.setVisibility(View.GONE);
        }
        item.setEnabled(!readonly);
    }

    private static String[] loadCodes(CashFlowDetailSchema details, Integer flagCode)
    {
        // The flag is narrowed to a byte, so values outside -128..127 wrap around; for example,
        // 300 becomes 44.
        List<CashFlowEntry> entries = details.filterToList(flagCode.byteValue());
        String[] codes = new String[entries.size()];
        for (int i = 0; i < entries.size(); i++)
        {
            CashFlowEntry entry = entries.get(i);
            codes[i] = entry.getKey();
        }
        return codes;
    }

    @Override
    public final String getValue()
    {
        // Null when nothing is selected.
        return item.getSelectedPosition() == -1 ? null : ((CashFlowRecord) item
                .getSelectedItemValue()).getCategory();
    }

    public final void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener)
    {
        item.setItemSelectedListener(listener);
    }

    @Override
    protected final void readFields(final DynamicElement dynamicElement)
            throws CodedException
    {
        super.readFields(dynamicElement);
        emptyText = readString(dynamicElement, ParameterName.EMPTY_TEXT, emptyText);
        label = readString(dynamicElement, ParameterName.LABEL, "");
        visible = readBoolean(dynamicElement, ParameterName.VISIBLE, true);
        selectedValue = readString(dynamicElement, ParameterName.STR_VALUE, null);
        // LIST and FLAG are mutually exclusive; giving both throws IllegalStateException.
        if (dynamicElement.hasParameter(ParameterName.LIST)
                && dynamicElement.hasParameter(ParameterName.FLAG))
        {
            throw new IllegalStateException(
                    "You cannot combine eDynamicParamCode.LIST and eDynamicParamCode.FLAG");
        }
        ParameterValue pFlag = dynamicElement.getParameter(ParameterName.FLAG);
        flagCode = pFlag != null ? Integer.valueOf(pFlag.getInt()) : flagCode;
        ParameterValue pCodes = dynamicElement.getParameter(ParameterName.LIST);
        if (pCodes != null)
        {
            codes = pCodes.getArray();
        }
        // The mode follows from whether a FLAG parameter was present.
        if (flagCode != null)
            mode = DynamicMode.FLAG;
        else
            mode = DynamicMode.LIST;
    }

    @Override
    public final void setValue(String value)
    {
        int count = options.size();
        // Unlike bindItem, the first matching key wins here; a null or unknown value leaves the
        // selection unchanged.
        if (value != null)
        {
            for (int i = 0; i < count; i++)
            {
                if (value
                        .equalsIgnoreCase(options.get(i).getKey()))
                {
                    item.setSelectedIndex(i);
                    return;
                }
            }
        }
    }

    @Override
    public final String getDisplayValue()
    {
        String value = getValue();
        return StringUtils.isNullOrEmpty(value) ? "" : value;
    }

    @Override
    public final String validate()
    {
        // Having nothing selected is an error unless allowEmpty is set.
        if (!allowEmpty && item.getSelectedPosition() == -1)
        {
            return ResourceHelper.getFormattedString(
                    StringIds.IDS_EMPTY_FIELD, new String[]
                            { item.getLabel() });
        }
        return null;
    }

    @Override
    public final FormItem getItem()
    {
        return item;
    }
}
