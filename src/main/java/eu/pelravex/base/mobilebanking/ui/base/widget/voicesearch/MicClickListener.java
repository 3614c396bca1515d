/*
 * Handles taps on the voice search microphone by launching the platform speech recognizer for the
 * owning eVoiceSearchView. It reads the activity, prompt and result limit that the view holds,
 * clears the output field and starts recognition for a result. When no app on the device handles
 * speech recognition, it shows a short toast instead. Any exception, including one for a missing
 * activity, is only printed.
 */
package eu.pelravex.base.mobilebanking.ui.base.widget.voicesearch;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.Toast;

import java.util.List;

final class MicClickListener implements View.OnClickListener {
    final eVoiceSearchView voiceSearchView;

    MicClickListener(eVoiceSearchView view) {
        voiceSearchView = view;
    }

    @Override
    public final void onClick(View view) {
        try {
            // setActivity must have been called first; otherwise the exception below is caught and
            // printed and nothing starts.
            if (voiceSearchView.activity == null) {
                throw new Exception("setActivity(Activity mActivity) should be called before");
            }
            PackageManager packageManager = voiceSearchView.activity.getPackageManager();
            List<ResolveInfo> activities = packageManager.queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
            // Asks the package manager whether any activity resolves the recognize-speech intent.
            if (activities.size() != 0) {
                voiceSearchView.outputField.setText("");
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                if (voiceSearchView.prompt != null) {
                    intent.putExtra(RecognizerIntent.EXTRA_PROMPT, voiceSearchView.prompt);
                }
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                // The default of -1 leaves the number of results up to the recognizer.
                if (voiceSearchView.maxResults > 0) {
                    intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, voiceSearchView.maxResults);
                }
                if (voiceSearchView.activity == null) {
                    throw new Exception("setActivity(Activity mActivity) should be called before");
                }
                // The result comes back to the activity's onActivityResult with request code 17.
                voiceSearchView.activity.startActivityForResult(intent, 17);
            } else {
                Toast.makeText(voiceSearchView.activity, "Voice Recognition is not available.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
