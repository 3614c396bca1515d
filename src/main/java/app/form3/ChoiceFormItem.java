/*
 * Lets the user choose between option ids with a spinner and keeps one child form item per option.
 * The constructor scans the sibling elements: the one whose id equals LIST_ID becomes the spinner
 * field, and each one whose id appears in CONTROL_LIST goes into optionItems.
 * ChoiceSelectionListener, attached to the spinner, records selectedValue and shows only the
 * option item registered in the shared itemMap. writeXml serialises only the child whose id equals
 * selectedValue, and the item has no value, display value or validation of its own.
 */
package app.form3;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlSerializer;

import app.form.DynamicElement;
import app.form.ParameterName;
import app.form.ParameterValue;
import app.form.actions.ActionDescriptor;
import app.form.choice.BaseChoiceField;
import app.form.choice.SpinnerField;
import app.form.model.FormView;
import model.Record;
import eu.pelravex.base.mobilebanking.ui.base.form.items.FormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.SpinnerFormItem;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.form.SequenceCounter;

public final class ChoiceFormItem extends BaseFormItem {
    /**
     * Option ids from CONTROL_LIST, in the order the listener maps spinner positions onto them.
     */
    String[] optionValues;
    /**
     * Option id last picked in the spinner; it is null until the first selection event.
     */
    public String selectedValue;
    private String listId;
    private String label;
    /**
     * Map from option id to FormItemEntry, shared with the caller; the listener looks up each
     * option's item here.
     */
    HashMap itemMap;
    private ArrayList optionItems;
    private BaseChoiceField choiceField;
    private boolean visible = true;

    public ChoiceFormItem(DynamicElement element, FormView formView, SequenceCounter counter, List elements, HashMap itemMap) throws CodedException {
        super(element);
        this.itemMap = itemMap;
        this.readFields(element);
        // Every element other than the list is compared with every option id, so CONTROL_LIST is
        // required whenever such an element exists. An element matched by duplicate option ids is
        // added once per match.
        if(elements != null) {
            int count = elements.size();

            for(int index = 0; index < count; ++index) {
                DynamicElement child = (DynamicElement)elements.get(index);
                String childId = child.getElementId();
                if(childId.equals(this.listId)) {
                    ActionDescriptor action = formView.findItem(childId);
                    // counter.next() gives the spinner its position index in the form.
                    this.choiceField = new SpinnerField(child, formView, action, counter.next());
                } else {
                    int optionCount = this.optionValues.length;

                    for(int option = 0; option < optionCount; ++option) {
                        if(this.optionValues[option].compareTo(childId) == 0) {
                            this.optionItems.add(child);
                        }
                    }
                }
            }
        }

        // The constructor expects an element with the LIST_ID id among elements. Its spinner is
        // registered as a child, wired to this item's listener, and then given this item's
        // visibility and readonly state.
        this.addChild(this.choiceField);
        ((SpinnerFormItem)this.choiceField.getItem()).setItemSelectedListener(new ChoiceSelectionListener(this));
        if(!this.visible) {
            this.choiceField.setVisible(false);
        }

        this.choiceField.setReadonly(this.readonly);
    }

    @Override
    protected final void readFields(DynamicElement element) throws CodedException {
        super.readFields(element);
        ParameterValue param = element.getParameter(ParameterName.LABEL);
        if(param != null) {
            this.label = param.getValue();
        }

        param = element.getParameter(ParameterName.VISIBLE);
        if(param != null) {
            this.visible = param.isNonZero();
        }

        param = element.getParameter(ParameterName.LIST_ID);
        if(param != null) {
            this.listId = param.getValue();
        }

        param = element.getParameter(ParameterName.CONTROL_LIST);
        if(param != null) {
            this.optionValues = param.getArray();
            // optionItems exists only when CONTROL_LIST is present; otherwise getOptionItems
            // returns null.
            this.optionItems = new ArrayList();
        }

    }

    @Override
    public final void applyRestrictions(Record record, boolean keepOld) throws CodedException {
        super.applyRestrictions(record, keepOld);
    }

    /**
     * Writes the item tag with the id under the key tag. With no children, the value tag gets null
     * text; otherwise a dictionary wrapper holds the XML of the children whose id equals
     * selectedValue.
     */
    @Override
    public final void writeXml(XmlSerializer serializer) throws IOException {
        serializer.startTag("", this.itemTag);
        serializer.startTag("", this.keyTag);
        serializer.text(this.getId());
        serializer.endTag("", this.keyTag);
        if(this.children.count() == 0) {
            serializer.startTag("", this.valTag);
            serializer.text((String)null);
            serializer.endTag("", this.valTag);
        } else {
            serializer.startTag("", this.dicValTag);
            serializer.startTag("", this.dicTag);
            List items = this.children.getItems();
            int count = items.size();

            for(int index = 0; index < count; ++index) {
                BaseFormItem item = (BaseFormItem)items.get(index);
                // only the child belonging to the selected option is written
                if(item.getId().compareTo(this.selectedValue) == 0) {
                    item.writeXml(serializer);
                }
            }

            serializer.endTag("", this.dicTag);
            serializer.endTag("", this.dicValTag);
        }

        serializer.endTag("", this.itemTag);
    }

    public final ArrayList getOptionItems() {
        return this.optionItems;
    }

    @Override
    public final void setValue(String value) {
    }

    @Override
    public final FormItem getItem() {
        return null;
    }

    @Override
    public final String getValue() {
        return null;
    }

    @Override
    public final String getDisplayValue() {
        return null;
    }

    @Override
    public final String validate() {
        return null;
    }
}
