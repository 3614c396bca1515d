/*
 * Compound view that pairs a microphone button with a text field for speech input. The constructor
 * inflates its layout and wires the button to MicClickListener, which reads the package-private
 * activity, prompt, maxResults and outputField held here. When a recognition result is passed to
 * handleResult, the registered VoiceResultHandler filters are asked whether they consume it. If
 * none does, the first result is written into the field.
 */
package eu.pelravex.base.mobilebanking.ui.base.widget.voicesearch;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.LinkedList;
import java.util.List;

public class eVoiceSearchView extends RelativeLayout {
    /**
     * -1 means no result limit is sent to the recognizer.
     */
    int maxResults;
    String prompt;
    /**
     * Must be set through setActivity before the mic is tapped.
     */
    Activity activity;
    private ImageButton micButton;
    EditText outputField;

    public eVoiceSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxResults = -1;
        resultIntent = null;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(LayoutIds.pelravex_voice_search_view, this);
        micButton = (ImageButton) findViewById(ViewIds.pelravex_voice_serach_view_button_mic);
        outputField = (EditText) findViewById(ViewIds.pelravex_voice_serach_view_output);
        micButton.setOnClickListener(new MicClickListener(this));
        // The handler list starts empty, so results go straight to the field until handlers are
        // added.
        filters = new LinkedList();
    }

    public final EditText getOutputField() {
        return outputField;
    }

    public final void setActivity(Activity activity) {
        this.activity = activity;
    }

    private List filters;

    public final void handleResult(Intent intent) {
        resultIntent = intent;
        // Takes only the top-ranked recognition result.
        String result = intent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS).get(0);
        // Results are ignored while the field is not visible on screen.
        if (outputField.isShown()) {
            VoiceSearchEvent event = new VoiceSearchEvent(this, result);
            boolean consumed = false;
            // Every handler is queried, and once one returns true, consumed stays true; e.g. the
            // answers false, true, false leave consumed true.
            for (int i = 0; i < filters.size(); i++) {
                boolean isconsumed = ((VoiceResultHandler) filters.get(i)).isConsumed();
                if (consumed)
                    isconsumed = consumed;
                consumed = isconsumed;
            }
            
            if (!consumed) {
                outputField.setText(result);
                // Moves the caret to the end of the inserted text.
                outputField.setSelection(outputField.getText().length());
            }
        }
    }

    private Intent resultIntent;

    public final void hideMicButton() {
        // ImageButton is an ImageView, so the cast holds; GONE also frees the button's layout
        // space.
        final ImageView voiceSearchButton = (ImageView) findViewById(ViewIds.pelravex_voice_serach_view_button_mic);
        voiceSearchButton.setVisibility(View.GONE);
    }
}
