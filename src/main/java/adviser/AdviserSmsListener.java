/*
 * Routes a tap on the SMS icon of the adviser's phone row to smsAdviser, which checks for
 * telephony first.
 */
package adviser;

import android.view.View;

final class AdviserSmsListener implements android.view.View.OnClickListener
{
    AdviserSmsListener(AdviserDetailsScreen context)
    {
        screen = context;
    }

    public void onClick(View view)
    {
        screen.smsAdviser();
    }

    final AdviserDetailsScreen screen;

}
