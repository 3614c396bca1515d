/*
 * Base class for a form backed by a downloaded dynamic form package. The constructor builds a
 * package key from bundle values and queues it. Later, showForm fetches the DynamicForm from the
 * client session and keeps its element groups and optional cipher, which DynamicFormFragment reads
 * through the getters. submit and submitWithCallback send posts whose string params are written as
 * positional elements.
 */
package app.form.dynamic;

import app.form.DynamicElement;
import app.form.DynamicForm;
import app.form.ElementCode;
import app.form.FormDataRow;
import app.form3.SecureCipher;
import app.offline.PackageKey;
import app.postprocess.AuthPostHandler;
import app.postprocess.RequestCallback;
import app.query.PostQuery;
import app.query.QueryCollection;
import util.BundleField;
import app.util.StringUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import client.ClientSession;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.form.BankingFormBase;

import java.util.List;

import org.w3c.dom.Document;

public abstract class FormRequestBase extends BankingFormBase
{
    private List elementGroups;
    private Document document;
    private SecureCipher requestInfo = null;
    @BundleField(key = "QR_CODE", required = false)
    private String qrCode;
    @BundleField(key = "PARAMETR", required = true)
    protected String primaryParam;
    @BundleField(key = "PARAMETR_SECOND", required = false)
    protected String secondaryParam;
    /**
     * Defaults to SUBMIT; the submit and next listeners overwrite it with their element's code
     * before posting.
     */
    public ElementCode currentAction = ElementCode.SUBMIT;
    protected PackageKey packageKey;

    public FormRequestBase(Bundle args)
    {
        super(args);
        // When the app flag is on and a second parameter exists, the key becomes primary_second;
        // for example, "PAY" and "EU" give "PAY_EU". This also changes getPrimaryParam and the key
        // that showForm fetches.
        String baseParam = primaryParam;
        String secondParam = secondaryParam;
        if (eMobileBankingApp.isEnabled() && !StringUtils.isNullOrEmpty(secondParam))
        {
            primaryParam = baseParam + "_" + secondParam;
        }
        PackageKey formKey = new PackageKey("DF", primaryParam);
        packageKey = formKey;
        // The second parameter is stored even when the flag leaves primaryParam unchanged; only
        // null skips it, unlike the empty check above.
        if (secondaryParam != null)
        {
            formKey.putValue(DynamicForm.formKey, secondaryParam);
        }
        if (qrCode != null)
        {
            formKey.putValue(DynamicForm.formDataKey, qrCode);
        }
        // The key is queued during construction, before showForm can fetch the form.
        commandChannel.enqueue(formKey);
    }

    @Override
    @Deprecated
    public final Intent createIntent(Context context)
    {
        // Returns null; this form is not started through an intent.
        return null;
    }

    public final void setCurrentAction(DynamicElement element)
    {
        currentAction = element.getElementCode();
    }

    /**
     * Sends the post through IndexedParamsRequest, with the auth handler as the callback's post handler.
     */
    public final void submitWithCallback(String postId, AuthPostHandler handler, String ...params)
    {
        // Unlike submit, the reply goes to a RequestCallback with the given handler set as its
        // failure handler.
        RequestCallback cb = new RequestCallback(this, this);
        cb.setFailureHandler(handler);
        PostQuery query = new IndexedParamsRequest(this, postId);
        query.setListenerOnly(cb);
        query.setParams(params);
        query.start();
    }

    public final void submit(String postId, String ...params)
    {
        // Sends through IndexedParamsSubmit with the page controller as the only listener.
        PostQuery query = new IndexedParamsSubmit(this, postId);
        query.setListenerOnly(getController());
        query.setParams(params);
        query.start();
    }

    @Override
    public void showForm(QueryCollection collection)
    {
        super.showForm(collection);
        // Fetched by a fresh key built from primaryParam, so it matches the key the constructor
        // queued. Only the first data row's text becomes the cipher; with no rows, requestInfo
        // stays null and posts go without the key.
        PackageKey formKey = new PackageKey("DF", primaryParam);
        DynamicForm form = (DynamicForm) ClientSession.getInstance().fetch(formKey);
        form.buildElementGroups();
        elementGroups = form.getElementGroups();

        if ((form.getFormDataDescriptor() != null) && (form.getFormDataDescriptor().size() > 0))
        {
            FormDataRow row = (FormDataRow) form.getFormDataDescriptor().getRow(0);
            String code = row.getText();
            if (code != null)
            {
                requestInfo = new SecureCipher(code);
            }
        }
    }

    public final void setDocument(Document document)
    {
        // Read by buildForm; a null document means no XML values are loaded into fields.
        this.document = document;
    }

    @Override
    public final int getRequestCode()
    {
        return 7680;
    }

    public final List getElementGroups()
    {
        return elementGroups;
    }

    public final SecureCipher getRequestInfo()
    {
        return requestInfo;
    }

    public final Document getDocument()
    {
        return document;
    }

    public final String getPrimaryParam()
    {
        return primaryParam;
    }
}
