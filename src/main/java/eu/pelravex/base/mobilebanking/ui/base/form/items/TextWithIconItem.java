/*
 * A labelled text input with an optional icon. The constructor wires the label, icon, edit text
 * and a TextChangeWatcher. The stored text field is set only by the constructor and setText, so
 * the watcher reports user edits that move away from it. getValue always reads the live edit text.
 * Input filters are kept in a list, and the whole list is reapplied after each addition.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

import java.util.ArrayList;

public final class TextWithIconItem extends FormItem implements EditableFormItem
{
    /**
     * Accumulated input filters. Nothing here removes entries, so every added filter stays in
     * force.
     */
    private ArrayList filters = new ArrayList();

    protected EditText editText;

    /**
     * Baseline text that TextChangeWatcher compares against. A null constructor value becomes "".
     */
    protected String text;

    protected ImageView icon;

    protected Drawable iconDrawable;

    public TextWithIconItem(ActivityContext host, String key, String value, Drawable icon, int id)
    {
        this(host, key, value, icon, id, app.resources.LayoutIds.pelravex_item_text_icon_without_style);
    }

    private TextWithIconItem(ActivityContext host, String key, String value, Drawable icon, int id, int layoutId)
    {
        super(host, key, id, layoutId);

        this.label = ((key == null) ? "" : key);
        this.iconDrawable = icon;

        this.text = ((value == null) ? "" : value);

        super.valueView = ((TextView)rootView.findViewById(app.resources.ViewIds.item_text_text_view));
        setLabel(this.label);

       this.icon = ((ImageView)super.rootView.findViewById(app.resources.ViewIds.item_text_icon));
       // The icon is made visible only when a drawable is given. Otherwise its visibility stays as
       // the layout defines it.
       if (this.iconDrawable != null)
       {
           this.icon.setImageDrawable(this.iconDrawable);
           this.icon.setVisibility(View.VISIBLE);
       }

       editText = ((EditText)super.rootView.findViewById(app.resources.ViewIds.item_text_edit_text));

       // in landscape the hint (or the label) is shown inside the edit text
       if (host.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
       {
           eMobileBankingApp.getInstance();
           eMobileBankingApp.isEnabled();
           // In landscape an existing hint takes precedence over the label. Only a hint present
           // after the superclass constructor counts here; later setHint calls update the edit
           // text directly.
           if (hint != null)
           {
               editText.setHint(hint);
           }
           else
           {
               editText.setHint(label);
           }
       }

       editText.setText(text);
       editText.setId(this.id);
       // The watcher is added after the initial setText, so filling in the starting text never
       // reaches it.
       editText.addTextChangedListener(new TextChangeWatcher(this));
    }


    /**
     * Replaces all of the edit text's filters with the list in insertion order, which is the order
     * Android applies them.
     */
    private void applyFilters()
    {
			InputFilter[] arr = (InputFilter[])filters.toArray(new InputFilter[filters.size()]);

			editText.setFilters(arr);
    }

    /**
     * Example: addLengthFilter(10) then addLengthFilter(5) keeps both filters, so input is cut at
     * 5 characters.
     */
    public final void addLengthFilter(int length)
    {
			InputFilter f = new InputFilter.LengthFilter(length);
			filters.add(f);
			applyFilters();
    }


    public final void addFilter(InputFilter filter)
    {
    	filters.add(filter);
    	applyFilters();
    }

    /**
     * Метод за добавяне на TextWatcher в item-а
     * @param watcher - ref към TextWatcher
     */
    public final void addTextWatcher(TextWatcher watcher)
    {
        editText.addTextChangedListener(watcher);
    }

    /**
     * Позволява зададе начина на показване на текста
     *
     * @param method - как да се покаже текста (пр. PasswordTransformationMethod)
     */
    public final void setTransformationMethod(TransformationMethod method)
    {
        editText.setTransformationMethod(method);
    }

    @Override
    public final void setText(CharSequence text)
    {
        // text must not be null. It is stored before the edit text changes, so the watcher sees
        // equal values and skips notifyChanged.
        this.text = text.toString();
        this.editText.setText(text);
        editText.postInvalidate();
    }


    @Override
    public final void setEnabled(boolean set)
    {
        // Focusability is switched together with the enabled state, so a disabled field cannot
        // take focus.
        editText.setEnabled(set);
        editText.setFocusable(set);
        editText.setFocusableInTouchMode(set);
    }

    public final ImageView getIcon()
    {
        return icon;
    }

    /**
     * Позволява да се зададе поведение на входа на полето
     *
     * @param type - тип на полето
     */
    public final void setInputType(int type)
    {
        editText.setInputType(type);
    }

    public final void setOnIconClickListener(View.OnClickListener onClickListener)
    {
        if (icon != null)
        {
            icon.setOnClickListener(onClickListener);
        }
    }

    @Override
    public final void setHint(String hint)
    {
        super.setHint(hint);

        eMobileBankingApp.getInstance();
        eMobileBankingApp.isEnabled();
        editText.setHint(hint);
    }

    @Override
    public final String getValue()
    {
        // Reads the live edit text, which after typing can differ from the stored text field.
        return editText.getText().toString();
    }

    @Override
    public final void refresh()
    {
        editText.requestFocus();
    }

    @Override
    public final EditText getEditText()
    {
        return editText;
    }

    @Override
    public final FormItemType getType()
    {
        return FormItemType.FormItem_TextWithIcon;
    }
}
