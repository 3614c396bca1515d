/*
 * Builds a combined amount-and-choice form item. The constructor finds the element named by
 * COMBO_ID and reads option names, option values and a preselected value from it. It then creates
 * an AmountItem for the element named by AMOUNT_ID and, in CONTROL mode, loads the options into
 * that amount view's currency adapter. fillFromAccounts is the other way to fill the choice and is
 * used in FILL_FROM_ACCOUNTS mode. Validation and getItem delegate to the AmountItem, while
 * appendXml and writeXml emit the amount's own XML plus a key/value pair made of the combo id and
 * the selected key.
 */
package app.form3;

import eu.pelravex.base.mobilebanking.ui.base.form.items.FormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.LabeledValue;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.form.SequenceCounter;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xmlpull.v1.XmlSerializer;

import app.form.DynamicElement;
import app.form.ParameterName;
import app.form.ParameterValue;
import app.form.actions.ActionDescriptor;
import app.form.model.FieldOption;
import app.form.model.FormView;
import form.currency.CurrencyAdapter;
import form.currency.CurrencyItem;
import form.currency.DisplayMode;

///<summary>
/// amount with decimals item
///</summary>
public final class ComboFormItem extends BaseFormItem {

    //<editor-fold defaultstate="collapsed" desc="Constructor">

    ///<exception cref="CodedException" />
    public ComboFormItem(DynamicElement elem, FormView view, SequenceCounter counter, List items)
            throws CodedException {
        super(elem);

        // init fields
        label = "";
        visible = true;
        readOnly = false;
        viewType = DisplayMode.Label;

        // read parameters

        readFields(elem);

        // AMOUNT_ID names the sibling element that becomes the AmountItem in the child loop
        // further down.
        ParameterValue idForAmountField = elem.getParameter(ParameterName.AMOUNT_ID);
        comboId = elem.getParameter(ParameterName.COMBO_ID).getValue();
        for (int i = 0; i < items.size(); i++) {
            DynamicElement item = (DynamicElement) items.get(i);
            // The loop does not stop at a match, so a later item with the same id overwrites what
            // an earlier one set.
            if (comboId != null && item.getElementId().equals(comboId)) {
                comboItem = item;

                // read params
                ParameterValue pv = comboItem.getParameter(ParameterName.VISIBLE);
                pv = comboItem.getParameter(ParameterName.ITEM_NAMES);
                if (pv != null) {
                    itemNames = pv.getArray();
                }
                pv = comboItem.getParameter(ParameterName.ITEM_VALUES);
                if (pv != null) {
                    itemValues = pv.getArray();
                }
                pv = comboItem.getParameter(ParameterName.STR_VALUE);
                if (pv != null) {
                    selectedValue = pv.getValue();
                }
            }
        }
        elem.checkParameters();
        // The view type is forced to Spinner after the parameters are read, so the mode check
        // below depends only on currencyItemsMode.
        viewType = DisplayMode.Spinner;
        currencyItemsMode = elem.getParameter(ParameterName.CURRENCY_ITEMS_MODE).getValue();

        // create children
        if (items != null) {
            for (int i = 0; i < items.size(); ++i) {
                DynamicElement item = (DynamicElement) items.get(i);

                String id = item.getElementId();
                if (id.equals(idForAmountField.getValue())) {
                    ActionDescriptor d = view.findItem(id);
                    // The AmountItem gets the resolved action descriptor, the shared counter and
                    // the Spinner view type; later methods reach its widget through formItem.view.
                    formItem = new AmountItem(item, view, d, counter, viewType);
                    // Seeds the amount view with two "0" entries before the currency adapter is
                    // filled.
                    formItem.view.setItems(new String[]{"0", "0"});
                }
            }
        }
        if (viewType == DisplayMode.Spinner && currencyItemsMode.equals("CONTROL")) {
            // get adapter
            CurrencyAdapter adapter = formItem.view.getAdapter();

            // set items in adapter
            int selectedIndex = -1;
            // selectedIndex stays -1 when no STR_VALUE was given. Otherwise it starts at 0 and the
            // last case-insensitive match wins: with values {"EUR","USD"}, "usd" gives 1 and "GBP"
            // gives 0.
            int itemNamesLength = itemNames.length;
            if (selectedValue != null) {
                selectedIndex = 0;
                for (int i = 0; i < itemNamesLength; ++i) {
                    if (itemValues != null && itemValues.length > i) {
                        if (selectedValue.equalsIgnoreCase(itemValues[i])) {
                            selectedIndex = i;
                        }
                    }
                }
            }
            adapter.clear();
            // A position is added only when both a name and a value exist for it, so the adapter
            // holds min(names, values) entries whose positions line up with selectedIndex.
            for (int i = 0; i < itemNamesLength; ++i) {
                if (itemValues != null && itemValues.length > i) {
                    adapter.add(new LabeledValue(itemNames[i], itemValues[i]));
                }
            }
            formItem.view.setSelectedPosition(selectedIndex);
        }
        // Applied at the end of construction, using the inherited readonly flag and the visible
        // value read by readFields.
        setReadonly(readonly);
        setVisible(visible);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Fields">
    public AmountItem formItem;
    /**
     * Set from VISIBLE by readFields; the constructor's true default holds when the parameter is
     * absent.
     */
    protected boolean visible;
    /**
     * Set from READONLY by readFields; the constructor passes the inherited readonly flag to
     * setReadonly, not this field.
     */
    protected boolean readOnly;
    protected String label;
    protected DisplayMode viewType;
    /**
     * "CONTROL" takes the options from the combo element and "FILL_FROM_ACCOUNTS" takes them from
     * fillFromAccounts; any other value fills nothing here.
     */
    protected String currencyItemsMode;
    private DynamicElement comboItem;
    /**
     * Display names and values are paired by index; see the adapter loop in the constructor.
     */
    private String[] itemNames;
    private String[] itemValues;
    protected String comboId;
    /**
     * The combo element's STR_VALUE, matched against itemValues to choose the initial position.
     */
    private String selectedValue;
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

        // Each parameter is optional, and an absent one keeps the value the constructor set before
        // calling readFields.
        ParameterValue v = item.getParameter(ParameterName.VISIBLE);
        if (v != null) {
            visible = v.isNonZero();
        }
        v = item.getParameter(ParameterName.READONLY);
        if (v != null) {
            readOnly = v.isNonZero();
        }
        v = item.getParameter(ParameterName.LABEL);
        if (v != null) {
            label = v.getValue();
        }
        v = item.getParameter(ParameterName.LABEL);
        if (v != null) {
            label = v.getValue();
        }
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
        // Only the amount is validated; the choice itself is not checked.
        return formItem.validate();
    }


    /**
     * Fill items from accounts list (only in view type SPINNER)
     */
    public final void fillFromAccounts(List accounts) {
        // Does nothing unless the mode is FILL_FROM_ACCOUNTS. Each FieldOption is added with its
        // text as the label and the option object itself as the value.
        if (viewType == DisplayMode.Spinner) {
            if (currencyItemsMode.equals("FILL_FROM_ACCOUNTS")) {
                CurrencyItem spinner = formItem.view;
                // This local shadows the field, so an option is selected only when its code equals
                // the Integer -1. When several match, the last one added is selected, because its
                // position is getItemCount() - 1 at that moment.
                Integer selectedValue = -1;
                spinner.clearItems();
                Iterator i = accounts.iterator();
                while (i.hasNext()) {
                    FieldOption fieldOption = (FieldOption) i.next();
                    spinner.addItem(new LabeledValue(fieldOption.getText(), fieldOption));
                    if (fieldOption.getCode().equals(selectedValue)) {
                        spinner.setSelectedPosition(spinner.getItemCount() - 1);
                    }
                }
            }
        }
    }


    /**
     * Appends xml value to element
     */
    @Override
    public final void appendXml(Document document, Element element) {
        // The amount's XML is written first, then a sibling item element that pairs comboId with
        // the amount view's selected key.
        formItem.appendXml(document, element);

        Element item = document.createElement(itemTag);
        element.appendChild(item);

        Element key = document.createElement(keyTag);
        item.appendChild(key);
        key.appendChild(document.createTextNode(comboId));

        Element val = document.createElement(valTag);
        item.appendChild(val);
        val.appendChild(document.createTextNode(formItem.view.getSelectedKey()));
    }

    ///<summary>
    /// Writes xml to serializer
    ///</summary>
    ///<exception cref="IOException" />
    @Override
    public final void writeXml(XmlSerializer serializer) throws IOException {
        // Produces item(key=getId(), dicVal(dic(amount XML, item(key=comboId, val=selected
        // key)))), so here the amount and the choice nest under this item's own id rather than
        // sitting beside it as in appendXml.
        serializer.startTag("", itemTag);
        serializer.startTag("", keyTag);
        serializer.text(this.getId());
        serializer.endTag("", keyTag);

        serializer.startTag("", dicValTag);

        serializer.startTag("", dicTag);
        formItem.writeXml(serializer);
        serializer.startTag("", itemTag);
        serializer.startTag("", keyTag);
        serializer.text(comboId);
        serializer.endTag("", keyTag);
        serializer.startTag("", valTag);
        serializer.text(formItem.view.getSelectedKey());
        serializer.endTag("", valTag);
        serializer.endTag("", itemTag);
        serializer.endTag("", dicTag);
        serializer.endTag("", dicValTag);
        serializer.endTag("", itemTag);
    }

    @Override
	public final FormItem getItem() {
        // Returns the AmountItem's widget; this item has none of its own.
        return formItem.getItem();
    }
}
