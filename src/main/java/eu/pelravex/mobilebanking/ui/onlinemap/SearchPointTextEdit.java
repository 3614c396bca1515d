package eu.pelravex.mobilebanking.ui.onlinemap;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * EditText checking the back key before the input method handles it
 */
public class SearchPointTextEdit extends EditText {
    private SearchKeyListener keyListener;

    /**
     * Initialize EditText
     * 
     * @param context activity's context,
     * @param attrs view's attributes
     */
    public SearchPointTextEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // The check uses the key code carried by the event, not the keyCode argument.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (keyListener != null) {
                keyListener.onBackKey();
            }
        }
        // The event is always passed on, so the input method still handles the back key.
        return super.onKeyPreIme(keyCode, event);
    }
}
