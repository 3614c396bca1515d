/*
 * Holds a label and a click listener and turns them into a Button on request. Each createButton
 * call inflates a new view and stores it in the private field, replacing the one made before.
 */
package app.dialog;

import app.resources.LayoutIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

public final class ActionButton {

    private Button button;

    String label;

    View.OnClickListener listener;

    public ActionButton(String label, View.OnClickListener listener) {
        this.listener = listener;
        this.label = label;
    }

    /**
     * @return newly created button, configured with this objects attributes
     */
    public final Button createButton(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with a null parent, so the root's layout params are not applied until the
        // caller adds the button to a container.
        button = (Button) inflater.inflate(LayoutIds.pelravex_item_confirm_button, null);

        button.setText(label);

        button.setOnClickListener(listener);
        return button;
    }

}
