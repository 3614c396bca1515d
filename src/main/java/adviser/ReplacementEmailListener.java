/*
 * Routes a tap on the replacement e-mail row's icon to emailReplacement, which opens a message to
 * that address.
 */
package adviser;

import android.view.View;

final class ReplacementEmailListener implements android.view.View.OnClickListener
{
    final AdviserDetailsScreen screen;

    ReplacementEmailListener(AdviserDetailsScreen context)
    {
        screen = context;
    }

    public void onClick(View v)
    {
        screen.emailReplacement();
    }
}
