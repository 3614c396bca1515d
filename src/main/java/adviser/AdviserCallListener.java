/*
 * Forwards a tap on the adviser's phone icon to the screen's callAdviserPhone, which dials only
 * when the device has telephony.
 */
package adviser;

import android.view.View;

final class AdviserCallListener implements android.view.View.OnClickListener
{
    final AdviserDetailsScreen screen;

    AdviserCallListener(AdviserDetailsScreen context)
    {
        screen = context;
    }

    public void onClick(View v)
    {
        screen.callAdviserPhone();
    }
}
