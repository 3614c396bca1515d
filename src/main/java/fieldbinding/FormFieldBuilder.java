/*
 * Turns dynamic form elements into form widgets and wires each one to a shared value store.
 * createField dispatches on the element code. It builds the widget, registers it in the shared
 * field map under the element id, adds a value-store record and seeds or binds VALUE and other
 * properties. It then attaches a listener that writes user changes back and calls refreshFields on
 * the form view, and wraps the widget in a FieldDescriptor. Grouped codes take their members from
 * the window controller's first element group and register those children too. The listener
 * classes read suppressListeners, valueStore and context directly through their owner reference.
 */
package fieldbinding;

import app.util.StringUtils;

import app.contacts.Action;

import app.form.DynamicElement;
import app.form.ElementCode;
import app.form.ElementGroup;
import app.form.ParameterName;
import app.form.ParameterValue;
import app.form.actions.ActionDescriptor;
import app.form.choice.BaseChoiceField;
import app.form.choice.RadioGroupField;
import app.form.choice.SpinnerField;
import form.currency.CurrencyItem;
import app.form.dynamic.FormRequestBase;
import app.form.model.FormView;
import app.form.toggle.BaseToggleField;
import app.form.toggle.CheckBoxField;
import app.form.toggle.SwitchField;
import app.form2.DynamicFormConfig;
import app.form3.AmountItem;
import app.form3.BaseFormItem;
import app.form3.ChoiceFormItem;
import app.form3.ComboFormItem;
import app.form3.DateField;
import app.form3.DecimalFormItem;
import app.form3.DecimalRangeFormItem;
import app.form3.DynamicListItem;
import app.form3.DynamicRangeField;
import app.form3.FormItemEntry;
import app.form3.PhoneNumberFormItem;
import app.form3.RangeItem;
import app.form3.TextBoxFormItem;
import app.form3.TextFormItem;
import app.form3.TextInputField;
import app.form3.UrlFormItem;
import app.session2.ActionStore;

import engine.Engine;

import eu.pelravex.base.mobilebanking.ui.base.form.items.TextWithIconItem;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.form.SequenceCounter;

import services.ServiceLocator;

import value.BoolValue;
import value.RealValue;
import value.TextValue;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * createField and buildFieldGroup are overridable, and internal calls go through this, so a
 * subclass's versions also serve the nested SELECT_CONTROL and MONEYBOX paths.
 */
public class FormFieldBuilder {
    /**
     * Collects the AmountItem objects built by the AMOUNT case, in build order. Nothing else is
     * added, which the account builder relies on when it casts each entry to AmountItem.
     */
    protected List fields = new ArrayList();
    /**
     * While true, every change listener created here skips writing to valueStore and skips calling
     * refreshFields.
     */
    protected boolean suppressListeners = false;

    /**
     * Holds one record per element id, with properties such as VALUE, ITEMS, CURRENCY, READONLY,
     * VISIBLE and ALLOW_EMPTY. Every case calls addRecord before it sets or binds properties for
     * that id.
     */
    protected Engine valueStore;
    protected FormView context;
    /**
     * Source of widget view ids: single-view widgets take formModel.next() here, while composite
     * widgets receive the counter itself.
     */
    protected SequenceCounter formModel;
    protected ActionStore dataProvider;
    /**
     * Shared map from element id to FormItemEntry in insertion order; top-level widgets go in with
     * flag false and their children with flag true. A repeated id replaces the earlier entry but
     * keeps its original position.
     */
    protected LinkedHashMap fieldMap;

    public FormFieldBuilder(FormView context, Engine valueStore, SequenceCounter model, ActionStore provider, LinkedHashMap fieldMap) {
        this.valueStore = valueStore;
        this.context = context;
        this.formModel = model;
        this.dataProvider = provider;
        this.fieldMap = fieldMap;
    }

    /**
     * Returns the elements of the first element group of the form's window controller, or null
     * when there are no groups; the controller must be a FormRequestBase or the cast fails. Every
     * grouped widget gets this same list, whichever element it is built for.
     */
    private List getItems() {
        FormRequestBase request = (FormRequestBase) context.getWindowController();
        ElementGroup group;
        if (request.getElementGroups() != null && request.getElementGroups().size() > 0) {
            group = (ElementGroup) request.getElementGroups().get(0);
        } else {
            group = null;
        }

        return group != null ? group.getElements() : null;
    }

    /**
     * Registers each direct child of a composite widget under the child's own id with flag true.
     * Grandchildren are not visited, and a child id equal to an existing key overwrites that
     * entry.
     */
    private void registerChildren(BaseFormItem formItem) {
        List list = formItem.getChildren().getItems();
        int size = list.size();

        for (int index = 0; index < size; ++index) {
            BaseFormItem child = (BaseFormItem) list.get(index);
            String childId = child.getId();
            fieldMap.put(childId, new FormItemEntry(child, true));
        }

    }

    /**
     * Builds a ComboFormItem over the shared group elements, registers it and its children, and
     * returns a MANY descriptor. Unlike the other cases it adds no value-store record and applies
     * no flags.
     */
    protected FieldDescriptor buildFieldGroup(DynamicElement element, String elementId) throws CodedException {
        List list = this.getItems();
        ComboFormItem groupItem = new ComboFormItem(element, this.context, this.formModel, list);
        this.fieldMap.put(elementId, new FormItemEntry(groupItem, false));
        this.registerChildren(groupItem);
        return new FieldDescriptor(elementId, groupItem, SelectionMode.MANY);
    }

    /**
     * Returns null when the element has no screen code and force is false. A forced call, as used
     * for SELECT_CONTROL options, builds the element even without a screen code.
     */
    public FieldDescriptor createField(DynamicElement element, boolean force) throws CodedException {
        FieldDescriptor result = null;

        if (!StringUtils.isNullOrEmpty(element.getScreenCode()) || force) {
            ElementCode elementCode = element.getElementCode();
            String elementId = element.getElementId();
            switch (elementCode) {
                case TEXTBOX: {
                    Action action = this.dataProvider.getContactInfo(elementId);
                    ActionDescriptor actionDescriptor = this.dataProvider.getActionRequest(elementId);
                    TextBoxFormItem textItem = new TextBoxFormItem(element, this.context, actionDescriptor, this.formModel.next(), action);
                    this.fieldMap.put(elementId, new FormItemEntry(textItem, false));

                    this.bindSimpleField(element, elementId, textItem);
                    result = new FieldDescriptor(elementId, textItem, SelectionMode.SINGLE);
                    break;
                }
                case COMBOBOX: {
                    ActionDescriptor actionDescriptor = this.dataProvider.getActionRequest(elementId);
                    ParameterValue modeValue = element.getParameter(ParameterName.MODE);
                    BaseChoiceField choiceField = null;
                    // MODE absent or CLASSIC gives a spinner, and RADIO gives a radio group.
                    if (modeValue == null || modeValue.getValue().equals("CLASSIC")) {
                        choiceField = new SpinnerField(element, this.context, actionDescriptor, this.formModel.next());
                    } else if (modeValue.getValue().equals("RADIO")) {
                        choiceField = new RadioGroupField(element, this.context, this.formModel.next());
                    }

                    this.fieldMap.put(elementId, new FormItemEntry(choiceField, false));

                    this.valueStore.addRecord(elementId);
                    if (element.getParameter(ParameterName.F_VALUE) == null) {
                        String value = choiceField.getValue();
                        // A null widget value is stored as a null property rather than as a
                        // TextValue wrapping null, unlike the text-like cases.
                        if (value == null) {
                            this.valueStore.setProperty(null, elementId, "VALUE");
                        } else {
                            this.valueStore.setProperty(new TextValue(value), elementId, "VALUE");
                        }
                    } else {
                        ParameterValue paramValue = element.getParameter(ParameterName.F_VALUE);
                        this.valueStore.bind(paramValue.getValue(), elementId, "VALUE");
                    }

                    // ITEMS is bound only when F_ITEMS is present; otherwise no ITEMS property is
                    // set.
                    if (element.getParameter(ParameterName.F_ITEMS) != null) {
                        ParameterValue paramValue = element.getParameter(ParameterName.F_ITEMS);
                        this.valueStore.bind(paramValue.getValue(), elementId, "ITEMS");
                    }

                    // The listener is attached after VALUE is seeded, so its first callback
                    // compares against the stored value.
                    choiceField.setChoiceListener(new ComboBoxChangeListener(this, elementId, choiceField));

                    this.applyFieldFlags(element, elementId);
                    result = new FieldDescriptor(elementId, choiceField, SelectionMode.SINGLE);
                    break;
                }
                case AMOUNT: {
                    ActionDescriptor actionDescriptor = this.dataProvider.getActionRequest(elementId);
                    // AmountItem receives the counter itself rather than a single id. It is also
                    // added to fields so the account builder can later change its currency.
                    AmountItem amountField = new AmountItem(element, this.context, actionDescriptor, this.formModel);
                    this.fieldMap.put(elementId, new FormItemEntry(amountField, false));
                    this.fields.add(amountField);

                    this.valueStore.addRecord(elementId);
                    if (element.getParameter(ParameterName.F_VALUE) == null) {
                        double amount = amountField.getAmount();
                        this.valueStore.setProperty(new RealValue(amount), elementId, "VALUE");
                    } else {
                        ParameterValue paramValue = element.getParameter(ParameterName.F_VALUE);
                        this.valueStore.bind(paramValue.getValue(), elementId, "VALUE");
                    }

                    // CURRENCY is bound only when F_CURRENCY is given; otherwise no currency is
                    // stored.
                    ParameterValue currencyValue = element.getParameter(ParameterName.F_CURRENCY);
                    if (currencyValue != null) {
                        this.valueStore.bind(currencyValue.getValue(), elementId, "CURRENCY");
                    }

                    ((CurrencyItem) amountField.getItem()).setValueListener(new DoubleInputListener(this, elementId));
                    this.applyFieldFlags(element, elementId);
                    result = new FieldDescriptor(elementId, amountField, SelectionMode.SINGLE);
                    break;
                }
                case NUMBER: {
                    ActionDescriptor actionDescriptor = this.dataProvider.getActionRequest(elementId);
                    // Same pattern as AMOUNT, but the widget is not added to fields, so account
                    // currency changes leave it alone, and its listener is a DoubleFieldListener.
                    DecimalFormItem decimalItem = new DecimalFormItem(element, this.context, actionDescriptor, this.formModel);
                    this.fieldMap.put(elementId, new FormItemEntry(decimalItem, false));

                    this.valueStore.addRecord(elementId);
                    if (element.getParameter(ParameterName.F_VALUE) == null) {
                        double doubleValue = decimalItem.getDoubleValue();
                        this.valueStore.setProperty(new RealValue(doubleValue), elementId, "VALUE");
                    } else {
                        ParameterValue paramValue = element.getParameter(ParameterName.F_VALUE);
                        this.valueStore.bind(paramValue.getValue(), elementId, "VALUE");
                    }

                    ((CurrencyItem) decimalItem.getItem()).setValueListener(new DoubleFieldListener(this, elementId));
                    this.applyFieldFlags(element, elementId);
                    result = new FieldDescriptor(elementId, decimalItem, SelectionMode.SINGLE);
                    break;
                }
                case DATE: {
                    // DATE and PHONE only create a record and apply flags; this method seeds or
                    // binds no VALUE and attaches no listener for them.
                    this.valueStore.addRecord(elementId);
                    ActionDescriptor actionDescriptor = this.dataProvider.getActionRequest(elementId);
                    DateField dateField = new DateField(element, this.context, actionDescriptor, this.formModel);
                    this.fieldMap.put(elementId, new FormItemEntry(dateField, false));
                    this.applyFieldFlags(element, elementId);
                    result = new FieldDescriptor(elementId, dateField, SelectionMode.SINGLE);
                    break;
                }
                case PHONE: {
                    this.valueStore.addRecord(elementId);
                    Action action = this.dataProvider.getContactInfo(elementId);
                    ActionDescriptor actionDescriptor = this.dataProvider.getActionRequest(elementId);
                    PhoneNumberFormItem phoneItem = new PhoneNumberFormItem(element, this.context, action, actionDescriptor, this.formModel.next());
                    this.fieldMap.put(elementId, new FormItemEntry(phoneItem, false));
                    this.applyFieldFlags(element, elementId);
                    result = new FieldDescriptor(elementId, phoneItem, SelectionMode.SINGLE);
                    break;
                }
                case AMOUNT_RANGE: {
                    this.valueStore.addRecord(elementId);
                    // Range widgets all share the first group's element list, register their
                    // children with flag true and return MANY descriptors.
                    List list = this.getItems();
                    RangeItem rangeItem = new RangeItem(element, this.context, this.formModel, list);
                    this.fieldMap.put(elementId, new FormItemEntry(rangeItem, false));
                    this.registerChildren(rangeItem);
                    ServiceLocator.createService(DynamicFormConfig.class);
                    DynamicFormConfig.isDynamicFormDisabled();

                    result = new FieldDescriptor(elementId, rangeItem, SelectionMode.MANY);
                    this.applyFieldFlags(element, elementId);
                    break;
                }
                case NUMBER_RANGE: {
                    this.valueStore.addRecord(elementId);
                    List list = this.getItems();
                    ActionDescriptor actionDescriptor = this.dataProvider.getActionRequest(elementId);
                    DecimalRangeFormItem decimalRange = new DecimalRangeFormItem(element, this.context, actionDescriptor, this.formModel, list);
                    this.fieldMap.put(elementId, new FormItemEntry(decimalRange, false));
                    this.registerChildren(decimalRange);
                    this.applyFieldFlags(element, elementId);
                    result = new FieldDescriptor(elementId, decimalRange, SelectionMode.MANY);
                    break;
                }
                case DATE_RANGE: {
                    this.valueStore.addRecord(elementId);
                    List list = this.getItems();
                    DynamicRangeField dateRange = new DynamicRangeField(element, this.context, this.formModel, list);
                    this.fieldMap.put(elementId, new FormItemEntry(dateRange, false));
                    this.registerChildren(dateRange);
                    ServiceLocator.createService(DynamicFormConfig.class);
                    DynamicFormConfig.isDynamicFormDisabled();

                    result = new FieldDescriptor(elementId, dateRange, SelectionMode.MANY);
                    this.applyFieldFlags(element, elementId);
                    break;
                }
                case LABEL: {
                    ActionDescriptor actionDescriptor = this.dataProvider.getActionRequest(elementId);
                    TextFormItem labelItem = new TextFormItem(element, this.context, actionDescriptor, this.formModel.next());
                    this.fieldMap.put(elementId, new FormItemEntry(labelItem, false));
                    this.valueStore.addRecord(elementId);
                    // LABEL and URLFIELD use the text pattern: the widget value is stored as a
                    // TextValue even when null, or F_VALUE is bound, and no change listener is
                    // attached.
                    if (element.getParameter(ParameterName.F_VALUE) == null) {
                        String value = labelItem.getValue();
                        this.valueStore.setProperty(new TextValue(value), elementId, "VALUE");
                    } else {
                        String value = element.getParameter(ParameterName.F_VALUE).getValue();
                        this.valueStore.bind(value, elementId, "VALUE");
                    }

                    this.applyFieldFlags(element, elementId);
                    result = new FieldDescriptor(elementId, labelItem, SelectionMode.SINGLE);
                    break;
                }
                case SELECT_CONTROL: {
                    this.valueStore.addRecord(elementId);
                    List list = this.getItems();
                    // ChoiceFormItem also receives the field map. After its children are
                    // registered, each option element is built through this.createField with force
                    // true, so options need no screen code and a subclass's codes are handled too.
                    ChoiceFormItem choiceItem = new ChoiceFormItem(element, this.context, this.formModel, list, this.fieldMap);
                    this.fieldMap.put(elementId, new FormItemEntry(choiceItem, false));
                    this.registerChildren(choiceItem);

                    for (DynamicElement childElement : (ArrayList<DynamicElement>) choiceItem.getOptionItems()) {
                        FieldDescriptor childResult = this.createField(childElement, true);
                        // Options whose build returns null, or a descriptor without a widget such
                        // as a CHECKBOX with another MODE, are not added as children.
                        if (childResult != null && childResult.getDescriptor() != null) {
                            choiceItem.addChild(childResult.getDescriptor());
                        }
                    }

                    this.applyFieldFlags(element, elementId);
                    result = new FieldDescriptor(elementId, choiceItem, SelectionMode.SINGLE);
                    break;
                }
                case CHECKBOX: {
                    ParameterValue modeValue = element.getParameter(ParameterName.MODE);
                    ActionDescriptor actionDescriptor = this.dataProvider.getActionRequest(elementId);
                    BaseToggleField toggleField = null;
                    // MODE absent or CLASSIC gives a checkbox and SWITCH a switch. Any other MODE
                    // leaves toggleField null, so nothing is registered and the returned
                    // descriptor carries null.
                    if (modeValue != null) {
                        if (modeValue.getValue().equals("CLASSIC")) {
                            toggleField = new CheckBoxField(element, this.context, actionDescriptor, this.formModel.next());
                        } else if (modeValue.getValue().equals("SWITCH")) {
                            toggleField = new SwitchField(element, this.context, actionDescriptor, this.formModel.next());
                        }
                    } else {
                        toggleField = new CheckBoxField(element, this.context, actionDescriptor, this.formModel.next());
                    }

                    if (toggleField != null) {
                        this.fieldMap.put(elementId, new FormItemEntry(toggleField, false));
                        this.valueStore.addRecord(elementId);
                        this.applyFieldFlags(element, elementId);
                        if (element.getParameter(ParameterName.F_VALUE) == null) {
                            boolean checked = toggleField.isChecked();
                            this.valueStore.setProperty(new BoolValue(checked), elementId, "VALUE");
                        } else {
                            ParameterValue paramValue = element.getParameter(ParameterName.F_VALUE);
                            this.valueStore.bind(paramValue.getValue(), elementId, "VALUE");
                        }

                        // Attached after VALUE is seeded, so an event writes only when the state
                        // differs from the stored BoolValue.
                        toggleField.setCheckedChangeListener(new CheckedChangeListener(this, elementId));
                    }

                    result = new FieldDescriptor(elementId, toggleField, SelectionMode.SINGLE);
                    break;
                }
                case EMAILBOX: {
                    Action action = this.dataProvider.getContactInfo(elementId);
                    ActionDescriptor actionDescriptor = this.dataProvider.getActionRequest(elementId);
                    // Email input follows the TEXTBOX path through bindSimpleField, so its inner
                    // item must be a TextWithIconItem.
                    TextInputField emailField = new TextInputField(element, this.context, actionDescriptor, this.formModel.next(), action);
                    this.fieldMap.put(elementId, new FormItemEntry(emailField, false));
                    this.bindSimpleField(element, elementId, emailField);
                    result = new FieldDescriptor(elementId, emailField, SelectionMode.SINGLE);
                    break;
                }
                case URLFIELD: {
                    ActionDescriptor actionDescriptor = this.dataProvider.getActionRequest(elementId);
                    UrlFormItem urlItem = new UrlFormItem(element, this.context, actionDescriptor, this.formModel.next());
                    this.fieldMap.put(elementId, new FormItemEntry(urlItem, false));
                    this.valueStore.addRecord(elementId);
                    if (element.getParameter(ParameterName.F_VALUE) == null) {
                        String value = urlItem.getValue();
                        this.valueStore.setProperty(new TextValue(value), elementId, "VALUE");
                    } else {
                        String value = element.getParameter(ParameterName.F_VALUE).getValue();
                        this.valueStore.bind(value, elementId, "VALUE");
                    }

                    this.applyFieldFlags(element, elementId);
                    result = new FieldDescriptor(elementId, urlItem, SelectionMode.SINGLE);
                    break;
                }
                case CURRENCIES: {
                    ActionDescriptor actionDescriptor = this.dataProvider.getActionRequest(elementId);
                    // DynamicListItem receives the counter itself. Here flags are applied before
                    // VALUE, and a null widget value is again stored as a null property.
                    DynamicListItem listItem = new DynamicListItem(element, this.context, this.formModel, actionDescriptor);
                    this.fieldMap.put(elementId, new FormItemEntry(listItem, false));
                    this.valueStore.addRecord(elementId);
                    this.applyFieldFlags(element, elementId);
                    if (element.getParameter(ParameterName.F_VALUE) == null) {
                        String value = listItem.getValue();
                        if (value == null) {
                            this.valueStore.setProperty(null, elementId, "VALUE");
                        } else {
                            this.valueStore.setProperty(new TextValue(value), elementId, "VALUE");
                        }
                    } else {
                        ParameterValue paramValue = element.getParameter(ParameterName.F_VALUE);
                        this.valueStore.bind(paramValue.getValue(), elementId, "VALUE");
                    }

                    listItem.setOnItemSelectedListener(new CurrenciesSelectListener(this, elementId, listItem));
                    result = new FieldDescriptor(elementId, listItem, SelectionMode.SINGLE);
                    break;
                }
                // With this class's buildFieldGroup, MONEYBOX returns a MANY descriptor without a
                // value-store record; a subclass override is used when there is one.
                case MONEYBOX: {
                    result = this.buildFieldGroup(element, elementId);
                    break;
                }
                // Any other code goes to ErrorReporter with a fixed code; if that call returns,
                // the method returns null.
                default:
                    ErrorReporter.throwCodedError(13, 5105L);
            }
        }

        return result;
    }

    /**
     * Shared by TEXTBOX, EMAILBOX and the account builder's typed destination. It creates the
     * record, stores the widget value as a TextValue or binds F_VALUE, attaches a TextFieldWatcher
     * keyed by elementId, then applies flags. formItem.getItem() must be a TextWithIconItem or the
     * cast throws ClassCastException.
     */
    protected final void bindSimpleField(DynamicElement element, String elementId, BaseFormItem formItem) throws CodedException {
        this.valueStore.addRecord(elementId);
        if (element.getParameter(ParameterName.F_VALUE) == null) {
            String value = formItem.getValue();
            this.valueStore.setProperty(new TextValue(value), elementId, "VALUE");
        } else {
            String value = element.getParameter(ParameterName.F_VALUE).getValue();
            this.valueStore.bind(value, elementId, "VALUE");
        }

        ((TextWithIconItem) formItem.getItem()).addTextWatcher(new TextFieldWatcher(this, elementId));
        this.applyFieldFlags(element, elementId);
    }

    /**
     * While true, the change listeners ignore events until it is set back to false. The account
     * select listeners still run refreshAccountSelection in the meantime.
     */
    public final void setSuppressListeners(boolean suppressListeners) {
        this.suppressListeners = suppressListeners;
    }

    /**
     * Binds each of F_READONLY, F_VISIBLE and F_ALLOW_EMPTY to the matching property when present;
     * an absent parameter leaves its property untouched. Every caller has already added the record
     * for elementId.
     */
    protected final void applyFieldFlags(DynamicElement element, String elementId) throws CodedException {
        if (element.getParameter(ParameterName.F_READONLY) != null) {
            String flagValue = element.getParameter(ParameterName.F_READONLY).getValue();
            this.valueStore.bind(flagValue, elementId, "READONLY");
        }

        if (element.getParameter(ParameterName.F_VISIBLE) != null) {
            String flagValue = element.getParameter(ParameterName.F_VISIBLE).getValue();
            this.valueStore.bind(flagValue, elementId, "VISIBLE");
        }

        if (element.getParameter(ParameterName.F_ALLOW_EMPTY) != null) {
            String flagValue = element.getParameter(ParameterName.F_ALLOW_EMPTY).getValue();
            this.valueStore.bind(flagValue, elementId, "ALLOW_EMPTY");
        }

    }
}
