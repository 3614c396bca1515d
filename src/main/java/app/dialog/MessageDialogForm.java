package app.dialog;

import app.util.StringUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import menu.WindowDescription;

import eu.pelravex.mobilebanking.ui.form.BankingFormBase;

import java.util.ArrayList;

import app.query.QueryCollection;

public class MessageDialogForm
        extends BankingFormBase {

    /**
     * Shown as plain text when html is empty; when html is non-empty the text field is not
     * displayed.
     */
    String text;

    /**
     * A non-null label, even an empty one, makes the label view visible.
     */
    String label;

    /**
     * HTML elements override text element, when it is not empty.
     */
    String html;

    String title;

    /**
     * Raw list; only ActionButton instances belong here, because the fragment casts each element
     * to ActionButton.
     */
    ArrayList buttons = new ArrayList();

    public MessageDialogForm() {
        super();
    }

    public MessageDialogForm(Bundle bundle) {
        super(bundle);
    }

    /**
     * Returns whether html is set in this form.
     */
    public final boolean hasHtml() {
        return !StringUtils.isNullOrEmpty(html);
    }

    /**
     * Add button to the button list kept by this form.
     */
    public final boolean addButton(ActionButton button) {
        //noinspection unchecked
        return buttons.add(button);
    }

    @Override
    public final Intent createIntent(Context context) {
        // This form is not launched through its own intent, so none is returned.
        return null;
    }

    /**
     * Returns the live list, so changes made by callers affect the buttons that are shown.
     */
    public final ArrayList getButtons() {
        return buttons;
    }

    /**
     * Set html.
     */
    public final void setHtml(String html) {
        this.html = html;
    }

    @Override
    public WindowDescription getWindowDescription() {
        return new WindowDescription(0);
    }

    @Override
    public void showForm(QueryCollection query) {
    }

    /**
     * Set text.
     */
    public final void setText(String text) {
        this.text = text;
    }

    /**
     * Set title.
     */
    public final void setTitle(String title) {
        this.title = title;
    }
}
