/*
 * Routes a tap on the call center row's phone icon to callCallCenter, which dials only when
 * telephony is present.
 */
package adviser;

import android.view.View;

final class CallCenterCallListener implements View.OnClickListener
{
    final AdviserDetailsScreen screen;

    CallCenterCallListener(AdviserDetailsScreen context)
    {
        screen = context;
    }

    @Override
    public void onClick(View v)
    {
        screen.callCallCenter();
    }
}
