/*
 * Routes a tap on the replacement phone row's SMS icon to smsReplacementPhone, which checks for
 * telephony first.
 */
package adviser;

import android.view.View;

final class ReplacementSmsListener implements android.view.View.OnClickListener
{
    final AdviserDetailsScreen screen;

    ReplacementSmsListener(AdviserDetailsScreen context)
    {
        screen = context;
    }

    public void onClick(View v)
    {
        screen.smsReplacementPhone();
    }
}
