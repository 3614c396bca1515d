/*
 * Builds a form screen at runtime from the element list held by the owning FormRequestBase, then
 * posts its field values back. onViewRefresh creates a FormFieldBuilder, and buildForm turns
 * elements into buttons, panels and fields that share controlsById. buildForm then fills them from
 * any server XML through xmlBinder and has valueStore relink dependent values; refreshFields
 * copies valueStore records into the fields. Button listeners call performAction, which validates
 * visible fields and submits the serialized values through the form. Results from contact pickers,
 * child screens and window messages are written straight into fields by id.
 */
package app.form.dynamic;

import app.config3.ConfigRoot;
import app.config3.ConfigValue;
import app.contacts.Action;
import app.contacts.ContactFormFiller;
import fieldbinding.FieldDescriptor;
import fieldbinding.FormFieldBuilder;
import app.form.DynamicElement;
import app.form.ElementGroup;
import app.form.ElementType;
import app.form.ElementCode;
import app.form.ParameterName;
import app.form.ParameterValue;
import app.form.StringArrays;
import app.form.actions.ActionDescriptor;
import app.form.actions.FindButtonField;
import app.form.actions.PostButton;
import app.form.actions.PostData;
import app.form.model.FormView;
import app.form3.BaseFormItem;
import app.form3.FormItemEntry;
import app.form3.ItemList;
import app.form3.SecureCipher;
import app.form4.FormButtonItem;
import app.form4.FormXmlCodec;
import app.offline.Dictionary;
import app.postprocess.AuthPostHandler;
import app.session2.ActionStore;
import app.util.ResourceHelper;
import app.resources.StringIds;
import app.util.StringUtils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;

import engine.Engine;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import eu.pelravex.base.mobilebanking.ui.base.WindowMessage;
import eu.pelravex.base.mobilebanking.ui.base.form.items.FormItemContainer;
import eu.pelravex.base.mobilebanking.ui.base.form.items.PanelFormItem;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.LabeledPanel;
import eu.pelravex.mobilebanking.ui.form.BankingFragmentBase;
import eu.pelravex.mobilebanking.ui.form.SequenceCounter;
import eu.pelravex.mobilebanking.ui.transfer.contacts.ContactAccessor;

import model.Record;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public abstract class DynamicFormFragment extends BankingFragmentBase implements FormView
{
    /**
     * Request code passed to startActivityForResult in setContact and matched in onActivityResult
     * to load the picked contact into the form.
     */
    private static final int REQUEST_CODE_CONTACT_SELECT = 1234;
    protected ContactFormFiller contactUseHelper;
    protected FormItemContainer currentBlock;
    /**
     * Shared counter: each new panel, search button and refresh button takes a value from next(),
     * and the same counter is handed to every FormFieldBuilder.
     */
    protected SequenceCounter pageArgs = new SequenceCounter();
    protected FormFieldBuilder controlFactory;
    protected Button cancelButton;
    /**
     * Holds the field records; buildForm clears it, relinks its dependencies once all fields
     * exist, and refreshFields reads records from it by key.
     */
    protected Engine valueStore = new Engine();
    /**
     * Gets every element before any field is built, so the field and button code can look up
     * refresh, search and action directives by field id.
     */
    protected ActionStore controlRegistry;
    protected FormXmlCodec xmlBinder;
    /**
     * Submit and next buttons keyed by post id; a later button with the same post id replaces the
     * earlier one in the map.
     */
    protected HashMap submitHandlers;
    private final ContactAccessor contactsRepository = ContactAccessor.getInstance();
    /**
     * Field entries keyed by id, shared with the codec, the builder and the contact filler; the
     * map's insertion order sets the order that getFirstSelectedValue checks fields in.
     */
    protected LinkedHashMap controlsById = new LinkedHashMap();
    protected boolean cancelAdded;
    private Action contactState;
    private String title;
    /**
     * True once the form's XML document has been read into fields; it is passed to
     * valueStore.refresh and cleared again in onResume.
     */
    boolean xmlLoaded;
    /**
     * Result of the last buildForm; buildContent uses it to decide whether it must refresh the
     * current panel itself.
     */
    private boolean built = false;

    public DynamicFormFragment()
    {
        controlRegistry = new ActionStore();
        xmlBinder = new FormXmlCodec(controlsById);
        xmlLoaded = false;
        cancelAdded = false;
        submitHandlers = new LinkedHashMap();
    }

    /**
     * Clears the body, footer, value store and current panel, then builds only the first element
     * group, so any further groups are ignored. Returns false and leaves the screen empty when the
     * group list is null or empty.
     */
    private boolean buildForm() throws CodedException
    {
        getBodyContainer().removeAllViews();
        valueStore.clear();
        currentBlock = null;
        getFooterContainer().removeAllViews();

        boolean hasGroups = false;
        List elementGroups = ((FormRequestBase) getBankingForm()).getElementGroups();
        if (elementGroups != null && elementGroups.size() > 0)
        {
            hasGroups = true;
            ElementGroup group = (ElementGroup) elementGroups.get(0);
            List allControls = group.getElements();
            Iterator controlsIterator = allControls.iterator();

            DynamicElement control;
            while (controlsIterator.hasNext())
            {
                control = (DynamicElement) controlsIterator.next();
                // First pass: every element is registered before any is built, so a field can find
                // a refresh or search directive that appears after it in the list.
                controlRegistry.dispatch(control);
            }
            controlsIterator = allControls.iterator();

            while (controlsIterator.hasNext())
            {
                control = (DynamicElement) controlsIterator.next();
                ElementType controlType = control.getElementType();
                // Element types other than ACTION and CONTROL match no case and add nothing.
                switch (controlType)
                {
                    case ACTION:
                        ElementCode actionCode = control.getElementCode();
                        switch (actionCode)
                        {
                            // Submit and next buttons differ only in their listener class; both
                            // are stored by post id and shown through addButtonView.
                            case SUBMIT:
                                FormButtonItem submitButton = new FormButtonItem(control, this);
                                submitButton.setClickListener(new SubmitClickListener(this, submitButton));
                                String btnId = submitButton.getPostId();
                                submitHandlers.put(btnId, submitButton);
                                addButtonView(submitButton.getButton());
                                break;
                            case NEXT:
                                FormButtonItem nextButton = new FormButtonItem(control, this);
                                nextButton.setClickListener(new NextClickListener(this, nextButton));
                                String nextId = nextButton.getPostId();
                                submitHandlers.put(nextId, nextButton);
                                addButtonView(nextButton.getButton());
                                break;
                            case CANCEL:
                                // The cancel button is only created and labelled here; cancelAdded
                                // records that the form defines one.
                                cancelButton = new Button(getActivity());
                                ParameterValue labelParam = control.getParameter(ParameterName.LABEL);
                                String labelText;
                                if (labelParam != null)
                                {
                                    labelText = labelParam.getValue();
                                }
                                else
                                {
                                    // Without a LABEL parameter, the platform's standard cancel
                                    // text is used.
                                    labelText = getString(android.R.string.cancel);
                                }
                                cancelButton.setText(labelText);
                                cancelAdded = true;
                                break;
                            // These codes build nothing here, because the directives were already
                            // collected in the first pass; any other action code raises a coded
                            // error.
                            case USE_CONTACTS:
                                break;
                            case USE_ACTION:
                                break;
                            case USE_SEARCH:
                                break;
                            case REFRESH:
                                break;
                            default:
                                ErrorReporter.throwCodedError(8, 457L);
                        }
                        break;
                    case CONTROL:
                        // Controls with a null or empty screen code are skipped entirely.
                        String scrCode = control.getScreenCode();
                        if (!StringUtils.isNullOrEmpty(scrCode))
                        {
                            ElementCode code = control.getElementCode();
                            switch (code)
                            {
                                // The title is kept in a field so that buildContent can set it
                                // again on later builds.
                                case SCR_TITLE:
                                    ParameterValue titleParam = control.getParameter(ParameterName.LABEL);
                                    String titleText = titleParam.getValue();
                                    title = titleText;
                                    setTitleText(title);
                                    break;
                                case HEADER:
                                    ParameterValue labelParam = control.getParameter(ParameterName.LABEL);
                                    String label = "";
                                    if (labelParam != null)
                                    {
                                        label = labelParam.getValue();
                                    }
                                    // A header starts a new labelled panel, and every following
                                    // field goes into it until the next header.
                                    LabeledPanel panel = new LabeledPanel(this, label, pageArgs.next());
                                    panel.setLabel(label);
                                    this.addItem(panel);
                                    currentBlock = panel;
                                    break;
                                default:
                                    // Other controls go through controlFactory, whose mode picks
                                    // the layout: a single field, a nested group flattened into
                                    // single fields, or an inline row.
                                    FieldDescriptor descriptor = controlFactory.createField(control, false);
                                    BaseFormItem item = descriptor.getDescriptor();
                                    switch (descriptor.getMode())
                                    {
                                        case SINGLE:
                                            addSingleControl(item);
                                            break;
                                        case MANY:
                                            addControlGroup(item);
                                            break;
                                        case MANY_IN_LINE:
                                            addInlineGroup(item);
                                    }
                                    // For a derived field, a search button is built from its
                                    // search directive and added right after it in the same panel;
                                    // a build failure is rethrown as an app error.
                                    boolean derived = descriptor.isDerived();
                                    if (derived)
                                    {
                                        String controlId = descriptor.getLabel();
                                        DynamicElement searchElement = controlRegistry.getSearchDirective(controlId);
                                        if (searchElement != null)
                                        {
                                            try
                                            {
                                                FindButtonField findButton = new FindButtonField(searchElement, this, pageArgs.next());
                                                addSingleControl(findButton);
                                            } catch (Exception e)
                                            {
                                                ErrorReporter.rethrowAsAppError(e, 5217);
                                            }
                                        }
                                    }
                                    BaseFormItem builtItem = descriptor.getDescriptor();
                                    // Encrypted fields get the request's SecureCipher as their
                                    // formatter; it is null when showForm found no form data row.
                                    if (builtItem != null && builtItem.isEncrypted())
                                    {
                                        builtItem.setFormatter(currentRequestInfo());
                                    }
                                    break;
                            }
                        }
                }
            }

            // Runs only after all fields exist, so the XML values have targets in controlsById;
            // any failure is rethrown as an app error.
            try
            {
                FormRequestBase requestForm = (FormRequestBase) getBankingForm();
                Document payload = requestForm.getDocument();
                if (payload != null)
                {
                    NodeList nodes = payload.getDocumentElement().getChildNodes();
                    xmlBinder.readNodeList(nodes);
                    xmlLoaded = true;
                }
            } catch (Exception e)
            {
                ErrorReporter.rethrowAsAppError(e, 5211);
            }
            // Relinks dependencies whether or not an XML document was loaded.
            valueStore.rebuildDependencies();
        }
        return hasGroups;
    }

    private SecureCipher currentRequestInfo()
    {
        FormRequestBase form = (FormRequestBase) this.getBankingForm();
        return form.getRequestInfo();
    }

    /**
     * Adds the field to the current panel, creating an unlabelled panel on first use. When a
     * refresh directive exists for the field's id, it builds a PostButton wired to
     * ActionClickListener, stores it on the field with setConfig, and adds it right after the
     * field.
     */
    private void addSingleControl(BaseFormItem formItem)
    {
        String fieldCode = formItem.getId();
        DynamicElement externalAction = controlRegistry.getRefreshDirective(fieldCode);
        if (currentBlock == null)
        {
            PanelFormItem newBlock = new PanelFormItem(this, null, pageArgs.next());
            addItem(newBlock);
            currentBlock = newBlock;
        }
        currentBlock.addItem(formItem.getItem());
        if (externalAction != null)
        {
            PostButton actionDesc = new PostButton(externalAction, this, pageArgs.next());
            ActionClickListener actionListener = new ActionClickListener(this, actionDesc);
            actionDesc.getButton().setOnClickListener(actionListener);
            formItem.setConfig(actionDesc);
            currentBlock.addItem(actionDesc.getButton());
        }
    }

    /**
     * Recursively flattens a field tree: leaves are added as single controls, and a parent adds
     * only its descendants. For example, a group with children A and B, where B has child B1, adds
     * A and then B1.
     */
    private void addControlGroup(BaseFormItem parentControl)
    {
        ItemList elements = parentControl.getChildren();
        int size = elements.count();
        if (size == 0)
        {
            addSingleControl(parentControl);
        }
        else
        {
            List items = elements.getItems();
            for (int i = 0; i < items.size(); ++i)
            {
                BaseFormItem element = (BaseFormItem) items.get(i);
                addControlGroup(element);
            }
        }
    }

    /**
     * Lays out an inline group in the current panel. With two children, both form one pair. With
     * more, child 0 is added alone, children 1 and 2 form a pair, and children from index 3 on go
     * through addControlGroup; for example, five children give 0, pair(1, 2), 3 and 4.
     */
    private void addInlineGroup(BaseFormItem parentControl)
    {
        if (currentBlock == null)
        {
            PanelFormItem major = new PanelFormItem(this, null, pageArgs.next());
            addItem(major);
            currentBlock = major;
        }
        List elements = parentControl.getChildren().getItems();
        int index1 = 0;
        int index2 = 1;
        int size = elements.size();
        if (size > 2)
        {
            index1 = 1;
            index2 = 2;
            BaseFormItem majorControl = (BaseFormItem) elements.get(0);
            currentBlock.addItem(majorControl.getItem());
        }
        BaseFormItem minor = (BaseFormItem) elements.get(index1);
        BaseFormItem replacement = (BaseFormItem) elements.get(index2);
        currentBlock.addItemPair(minor.getItem(), replacement.getItem());
        for (int i = 3; i < size; ++i)
        {
            BaseFormItem element = (BaseFormItem) elements.get(i);
            addControlGroup(element);
        }
    }

    /**
     * Walks the fields in controlsById order and returns a dialog for the first visible field
     * whose validate() returns non-null text, attached to that field's view. Hidden fields are
     * never checked, and null means every visible field passed.
     */
    protected final MessageDialog getFirstSelectedValue()
    {
        Set entries = controlsById.entrySet();
        Iterator entriesIterator = entries.iterator();

        while (entriesIterator.hasNext())
        {
            Map.Entry entry = (Map.Entry) entriesIterator.next();
            FormItemEntry item = (FormItemEntry) entry.getValue();
            BaseFormItem formItem = item.getFormItem();
            boolean itemVisible = formItem.isVisible();
            if (!itemVisible) continue;

            String fieldValue = formItem.validate();
            if (fieldValue == null) continue;

            return new MessageDialog(fieldValue, formItem.getItem());
        }
        return null;
    }

    /**
     * A new builder is made on each view refresh, sharing the fragment's value store, counter,
     * registry and field map.
     */
    protected void initControls()
    {
        controlFactory = new FormFieldBuilder(this, valueStore, pageArgs, controlRegistry, controlsById);
    }

    @Override
    public final ActionDescriptor findItem(String id)
    {
        // Returns the action request that the registry collected for this id during buildForm's
        // first pass.
        return controlRegistry.getActionRequest(id);
    }

    @Override
    public final void receiveMessage(WindowMessage message)
    {
        int messageType = message.getMsgType();

        // This message type carries a dataset under REFRESH_DATASET. Each key in the first unit's
        // dictionary must be a field id in controlsById; its string value is set on that field,
        // then every field is rebound. Other message types go to the base class.
        if (messageType == 105)
        {
            Bundle bundle = message.getBundle();
            ConfigRoot root = (ConfigRoot) bundle.get("REFRESH_DATASET");
            ConfigValue entry = (ConfigValue) root.getSection().getFirstUnit();
            Dictionary data = entry.getValue();
            Set set = data.keys();
            Iterator keysIterator = set.iterator();

            while (keysIterator.hasNext())
            {
                String id = (String) keysIterator.next();
                FormItemEntry formItem = (FormItemEntry) controlsById.get(id);
                BaseFormItem formItem2 = formItem.getFormItem();
                String newValue = (String) data.get(id);
                formItem2.setValue(newValue);
            }
            refreshFields(null);
        }
        else
        {
            super.receiveMessage(message);
        }
    }

    /**
     * Posts with validation and the default controller as listener.
     */
    public void performAction(PostData actionDesc)
    {
        performAction(actionDesc, true, null);
    }

    /**
     * Sends only when validation passes or is skipped; a failed check shows the dialog instead. If
     * the descriptor has no post fields, nothing is sent. Exceptions are shown as an error rather
     * than thrown.
     */
    public final void performAction(PostData actionDesc, boolean validate, AuthPostHandler authPost)
    {
        String postId;
        String primaryParam;
        try
        {
            SecureCipher requestInfo = currentRequestInfo();

            MessageDialog validationMessage = null;
            if (validate)
            {
                validationMessage = getFirstSelectedValue();
            }
            if (validationMessage != null)
            {
                validationMessage.show(this);
            }
            else
            {
                // Parameters are positional and become p0, p1 and so on: the form's primary param,
                // the XML of the listed fields, then optionally the post param and the encrypted
                // key.
                String[] postFields = actionDesc.getPostFields();
                if (postFields != null)
                {
                    String postKey = actionDesc.getPostParam();

                    // With a cipher, deriveKey runs before encryptKeyWithRsa, and four params are
                    // sent, the last being the encrypted string.
                    if (requestInfo != null)
                    {
                        requestInfo.deriveKey();
                        primaryParam = postKey;
                        String secure = requestInfo.encryptKeyWithRsa();
                        String[] params = new String[]{((FormRequestBase) getBankingForm()).getPrimaryParam(), xmlBinder.toXml(postFields), primaryParam, secure};
                        postId = actionDesc.getPostId();
                        // A null handler posts through submit with the controller as listener; a
                        // handler switches to submitWithCallback so that it gets the failure path.
                        if (authPost == null)
                        {
                            ((FormRequestBase) getBankingForm()).submit(postId, params);
                        }
                        else
                        {
                            ((FormRequestBase) getBankingForm()).submitWithCallback(postId, authPost, params);
                        }
                    }
                    else if (StringUtils.isNullOrEmpty(postKey))
                    {
                        // With no cipher and a null or empty post param, only the primary param
                        // and field XML are sent.
                        String[] params = new String[]{((FormRequestBase) getBankingForm()).getPrimaryParam(), xmlBinder.toXml(postFields)};
                        postId = actionDesc.getPostId();
                        if (authPost == null)
                        {
                            ((FormRequestBase) getBankingForm()).submit(postId, params);
                        }
                        else
                        {
                            ((FormRequestBase) getBankingForm()).submitWithCallback(postId, authPost, params);
                        }
                    }
                    else
                    {
                        // Otherwise the post param is added as a third param, and no key is sent.
                        String[] params = new String[]{((FormRequestBase) getBankingForm()).getPrimaryParam(), xmlBinder.toXml(postFields), postKey};
                        postId = actionDesc.getPostId();
                        if (authPost == null)
                        {
                            ((FormRequestBase) getBankingForm()).submit(postId, params);
                        }
                        else
                        {
                            ((FormRequestBase) getBankingForm()).submitWithCallback(postId, authPost, params);
                        }
                    }
                }
            }

        } catch (Exception e)
        {
            ErrorReporter.showError(e, 461);
        }
    }

    /**
     * Stores the target so onSaveInstanceState can keep it across recreation, then opens the
     * contact picker. Valid only after onCreate, which creates contactUseHelper.
     */
    @Override
    public final void setContact(Action contactTarget)
    {
        contactState = contactTarget;
        contactUseHelper.setActions(contactState);
        Intent intent = contactsRepository.createPickIntent();
        startActivityForResult(intent, REQUEST_CODE_CONTACT_SELECT);
    }

    /**
     * The form is set inactive after every refresh, whether or not buildForm found any groups.
     */
    @Override
    protected final void onViewRefresh(boolean isActive) throws CodedException
    {
        // The controls are created before buildForm, because buildForm uses controlFactory. A form
        // that was built is then fully bound through refreshFields(null).
        System.gc();
        super.onViewRefresh(isActive);
        initControls();
        built = buildForm();
        if (built)
        {
            refreshFields(null);
        }
        ((FormRequestBase) getBankingForm()).setActive(false);
    }

    /**
     * Skipped on the first build. Later builds restore the title and rebind all fields; when the
     * last buildForm found no groups, they also hide progress and refresh the current panel first.
     */
    @Override
    protected void buildContent(BuildReason reason) throws CodedException
    {
        super.buildContent(reason);

        if (reason != BuildReason.FirstBuild)
        {
            if (title != null)
            {
                setTitleText(title);
            }
            if (!built)
            {
                setProgressVisible(false);
                refreshFields(null);
                if (currentBlock != null)
                {
                    currentBlock.refresh();
                }
            }
            refreshFields(null);
        }
    }

    /**
     * With a null id, it recomputes and force-binds every record. With an id, it binds only the
     * fields in that id's dependency set without forcing; for example, refreshFields("amount")
     * rebinds getDependencies("amount"). Field listeners are suppressed while binding and are
     * re-enabled in finally, even after an error.
     */
    @Override
    public final void refreshFields(String fieldId)
    {
        controlFactory.setSuppressListeners(true);
        
        try
        {
            valueStore.refresh(fieldId, xmlLoaded);
            Set visible;
            if (fieldId == null)
            {
                visible = valueStore.getRecordIds();
            }
            else
            {
                visible = new HashSet();
                Set dependencies = valueStore.getDependencies(fieldId);
                visible.addAll(dependencies);
            }
            
            boolean forceBind = fieldId == null;
            Iterator recordIterator = visible.iterator();
            
            while (recordIterator.hasNext())
            {
                String recordKey = (String) recordIterator.next();
                Record record = valueStore.getRecord(recordKey);
                FormItemEntry entry = (FormItemEntry) controlsById.get(recordKey);
                entry.bindData(record, forceBind);
            }
            
            if (fieldId != null)
            {
                visible.add(fieldId);
            }
        } catch (Exception e)
        {
            ErrorReporter.showError(e, 5465);
        } finally
        {
            controlFactory.setSuppressListeners(false);
        }
    }

    @Override
    protected void closeWithResultOk()
    {
        ((FormRequestBase) getBankingForm()).closeWithReason(CloseReason.Close_By_Child_Result);
    }

    /**
     * Uses the same close reason as closeWithResultOk; only the OK path in onActivityResult also
     * sets a result intent first.
     */
    @Override
    protected void closeWithResultAbort()
    {
        ((FormRequestBase) getBankingForm()).closeWithReason(CloseReason.Close_By_Child_Result);
    }

    @Override
    protected final String getCancelQuestion()
    {
        return ResourceHelper.getString(StringIds.IDS_PAGE_DYNAMIC_FORM_CANCEL_QUESTION);
    }

    /**
     * Null data is ignored. With result code 1000, it takes either a picked phone number or a
     * child's close result. Independently, an account number is filled; otherwise it handles the
     * contact pick, field values and cancel close, and only that branch calls super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (data != null)
        {
            if (resultCode == 1000)
            {
                if (data.hasExtra("NUMBER_KEY"))
                {
                    String phoneNumber;
                    phoneNumber = data.getStringExtra("NUMBER_KEY");
                    if (phoneNumber != null)
                    {
                        // Spaces and hyphens are removed before filling, so "12 34-56" becomes
                        // "123456".
                        phoneNumber = phoneNumber.replaceAll(" ", "");
                        phoneNumber = phoneNumber.replaceAll("-", "");
                        phoneNumber = phoneNumber.trim();
                        contactUseHelper.fillPhoneNumber(phoneNumber);
                    }
                }
                else
                {
                    String closeResult = data.getStringExtra("eu.pelravex.CloseResult");
                    if (closeResult != null)
                    {
                        if (closeResult.compareTo("eu.pelravex.CloseResultOk") == 0)
                        {
                            // Passes the same OK result up to this screen's caller before closing.
                            Intent intent = new Intent();
                            intent.putExtra("eu.pelravex.CloseResult", "eu.pelravex.CloseResultOk");
                            setResult(1000, intent);
                            closeWithResultOk();
                        }
                        else if (closeResult.compareTo("eu.pelravex.CloseResultAbort") == 0)
                        {
                            closeWithResultAbort();
                        } else closeResult.compareTo("eu.pelravex.CloseResultCancel");
                    }
                }
            }

            if (data.hasExtra("ACCOUNT_KEY"))
            {
                String accountNumber = data.getStringExtra("ACCOUNT_KEY");
                contactUseHelper.fillAccountNumber(accountNumber);
            }
            else
            {
                if (resultCode == Activity.RESULT_OK)
                {
                    switch (requestCode)
                    {
                        case REQUEST_CODE_CONTACT_SELECT:
                            contactUseHelper.setActions(contactState);
                            Uri contactUri = data.getData();
                            contactUseHelper.loadContactFromUri(this.getActivity(), contactUri);
                            break;
                    }
                }
                
                // Field ids come from CONTROL_LIST and values from CONTROL_ID, are split with
                // StringArrays.split and paired by index. The value count drives the loop, so
                // there must be at least as many ids as values, each present in controlsById.
                if (data.hasExtra("CONTROL_ID"))
                {
                    String idsString = data.getStringExtra("CONTROL_LIST");
                    String valuesString = data.getStringExtra("CONTROL_ID");
                    if (idsString != null && valuesString != null)
                    {
                        String[] ids = StringArrays.split(idsString);
                        String[] values = StringArrays.split(valuesString);
                        int size = values.length;
                        for (int i = 0; i < size; ++i)
                        {
                            String itemId = ids[i];
                            String itemValue = values[i];
                            FormItemEntry entry = (FormItemEntry) controlsById.get(itemId);
                            BaseFormItem formItem = entry.getFormItem();
                            formItem.setValue(itemValue);
                        }
                    }
                }

                // A cancel close result from a child closes this form as well.
                String closeResult = data.getStringExtra("eu.pelravex.CloseResult");
                if (closeResult != null)
                {
                    if (closeResult.compareTo("eu.pelravex.CloseResultCancel") == 0)
                    {
                        ((FormRequestBase) getBankingForm()).closeWithReason(CloseReason.Closed_From_Message);
                    }
                }
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The filler shares controlsById. A contact target saved before recreation is restored, so
        // a picker result arriving later still knows which fields to fill.
        contactUseHelper = new ContactFormFiller(controlsById, getBankingForm());
        if (savedInstanceState != null)
        {
            if (savedInstanceState.containsKey("CONTACT_USE_SAVE_STATE_KEY"))
            {
                Serializable contactUseState = savedInstanceState.getSerializable("CONTACT_USE_SAVE_STATE_KEY");
                contactState = (Action) contactUseState;
                contactUseHelper.setActions(contactState);
            }
        }
    }

    @Override
    public void onResume()
    {
        // Reset on each resume; buildForm sets it again only if the form still has an XML
        // document.
        xmlLoaded = false;
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Saved only when set, under the key that onCreate reads back.
        if (contactState != null)
        {
            outState.putSerializable("CONTACT_USE_SAVE_STATE_KEY", contactState);
        }
    }
}
