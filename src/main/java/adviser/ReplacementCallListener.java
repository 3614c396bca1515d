/*
 * Routes a tap on the replacement phone row's call icon to callReplacementPhone, which checks for
 * telephony before dialling.
 */
package adviser;

import android.view.View;

final class ReplacementCallListener implements android.view.View.OnClickListener
{
    final AdviserDetailsScreen screen;

    ReplacementCallListener(AdviserDetailsScreen context)
    {
        screen = context;
    }

    public void onClick(View v)
    {
        screen.callReplacementPhone();
    }
}
