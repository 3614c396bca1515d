/*
 * Opens activities as a window action. It keeps a WindowDefinition of id, activity class and
 * fragment class, writes that definition into the window intent's bundle under WINDOW_DEFINITION,
 * nests the bundle in the intent under ACTIVITY_BUNDLE and starts the definition's activity class.
 * execute starts it from the main window host with the intent's own request code. The launchFrom
 * methods use the fixed request code 0x0a (10).
 */
package eu.pelravex.mobilebanking.system;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;
import eu.pelravex.base.system.WindowAction;
import eu.pelravex.base.system.eWindowIntent;

import java.io.Serializable;

/**
 * Serializable so a launcher can be stored in a Bundle; its state is the WindowDefinition built
 * from id, activity class and fragment class.
 */
public class WindowLauncher extends WindowAction implements Serializable {
    WindowDefinition definition;

    public WindowLauncher(
            final Integer theId,
            final Class theActivityClass,
            final Class theFragmentClass
    ) {
        super(theId);
        // The same id goes to WindowAction and into the definition; getCodeString reads it from
        // the definition.
        definition = new WindowDefinition(theId, theActivityClass, theFragmentClass);
    }

    private void putDefinition(Bundle bundle) {
        bundle.putSerializable("WINDOW_DEFINITION", definition);
    }

    public void saveState(final Bundle out) {
        putDefinition(out);
    }

    @Override
    public final void execute(final eWindowIntent eWindowIntent) {
        ActivityContext activityContext = eMobileBankingApp.getInstance().getMainWindow().getHost();
        Intent intent = buildIntent(eWindowIntent);
        intent.setClass(activityContext.getContext(), definition.getActivityClass());
        // The request code comes from the window intent, so the result reaches the host under the
        // code the caller chose.
        activityContext.startActivityForResult(intent, eWindowIntent.getRequestCode());
    }

    private Intent buildIntent(final eWindowIntent eWindowIntent) {
        dump(eWindowIntent);
        // prepareIntent runs before getBundle is read, so the definition is already inside the
        // bundle that gets nested.
        prepareIntent(eWindowIntent);
        Intent intent = eWindowIntent.getIntent();
        Bundle extras = eWindowIntent.getBundle();
        // The extras travel as one nested bundle under ACTIVITY_BUNDLE, not as top-level intent
        // extras.
        intent.putExtra("ACTIVITY_BUNDLE", extras);
        return intent;
    }

    public final void launchFromActivity(final eWindowIntent eWindowIntent, final Activity activity) {
        Intent in = buildIntent(eWindowIntent);
        in.setClass(activity, definition.getActivityClass());
        activity.startActivityForResult(in, 0x0a);
    }

    public final void launchFromContext(final eWindowIntent eWindowIntent, final Context ctx) {
        Intent in = buildIntent(eWindowIntent);
        in.setClass(ctx, definition.getActivityClass());
        // Only an Activity can receive a result, so any other context uses plain startActivity and
        // no request code.
        if (ctx instanceof Activity) {
            ((Activity) ctx).startActivityForResult(in, 0x0a);
        } else {
            ctx.startActivity(in);
        }
    }

    public final void launchFromFragment(final eWindowIntent eWindowIntent, final Fragment fragment) {
        Intent in = buildIntent(eWindowIntent);
        // The fragment's activity supplies the class context, so the fragment has to be attached
        // when this runs.
        in.setClass(fragment.getActivity(), definition.getActivityClass());
        fragment.startActivityForResult(in, 0x0a);
    }

    // Getter/Setter
    @Override
    public final String getCodeString() {
        return definition.getId();
    }

    public final void setActivityClass(final Class theActivityClass) {
        definition.setActivityClass(theActivityClass);
    }

    public final Class getFragmentClass() {
        return definition.getFragmentClass();
    }

    public final void prepareIntent(final eWindowIntent eWindowIntent) {
        putDefinition(eWindowIntent.getBundle());
        // saveState writes the same WINDOW_DEFINITION entry a second time; the key is overwritten,
        // so the bundle holds it once.
        saveState(eWindowIntent.getBundle());
    }

    public final void setFragmentClass(final Class theFragmentClass) {
        definition.setFragmentClass(theFragmentClass);
    }

    public final WindowDefinition getDefinition() {
        return definition;
    }

    @Override
    public String toString() {
        return definition.toString();
    }

    private void dump(eWindowIntent intent) {
        new StringBuilder()
                .append("LAUNCHER DEBUG\n")
                .append(toString())
                .append(intent.toString())
                .append("\n");
    }
}
