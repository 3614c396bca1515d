/*
 * Keeps an editable form field between 2 and 20 characters as the user types. Too-short text is
 * reset to "LT" and too-long text is trimmed. The updating flag stops the watcher from reacting to
 * its own setText calls.
 */
package eu.pelravex.mobilebanking.lorbelio.system;

import android.text.Editable;
import android.text.TextWatcher;

import eu.pelravex.base.mobilebanking.ui.base.form.items.EditableFormItem;

final class PrefixTextWatcher implements TextWatcher
{
   final DanskeSettings settings;
   final EditableFormItem form;
   /**
    * Set just before each setText so that the nested afterTextChanged raised by that call does
    * nothing; it is cleared at the end of every call.
    */
   boolean updating;
   
   PrefixTextWatcher(DanskeSettings danskeSettings, EditableFormItem editableFormItem)
   {
       super();
       this.settings = danskeSettings;
       this.form = editableFormItem;
       this.updating = false;
   }
    
    @Override
    public final void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        
    }

    @Override
    public final void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (!this.updating) {
            int length  = editable.length();
            
            
            // For example, deleting back to "L" (length 1) resets the field to "LT" and puts the
            // cursor after the second character.
            if (length < 2) {
                this.updating = true;
                this.form.setText("LT");
                this.form.getEditText().setSelection(2);
            }
            else if (length > 20) {
                this.updating = true;
                this.form.setText(editable.subSequence(0, 20));
                this.form.getEditText().setSelection(20);
            }
        }
        this.updating = false;
    }
}
