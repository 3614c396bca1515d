package eu.pelravex.mobilebanking.ui.shortcuts;

import android.view.View;

/**
 * Bottom OK button listener on the select list; it submits the model's selection.
 */
final class SelectListOkListener implements View.OnClickListener {
    /** Short cut list where this instance is created */
    final eShortcutSelectList list;

    /**
     * CTOR
     * 
     * @param inp
     *                short cut list where click listener will be set.
     */
    SelectListOkListener(	eShortcutSelectList inp )
    {
        list = inp;
    }

    /**
     * Call submit on shortcut model
     * 
     * @param v
     *                button instance that is clicked
     */
    @Override
    public final void onClick( View v )
    {
        list.getModel().submit();

    }
}
