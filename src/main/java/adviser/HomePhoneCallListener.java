/*
 * Dials the adviser's home phone on tap by calling CommunicationActions directly with the screen's
 * context, reading the adviser field at click time rather than at construction.
 */
package adviser;

import app.util.CommunicationActions;

import android.view.View;

final class HomePhoneCallListener implements android.view.View.OnClickListener
{
    final AdviserDetailsScreen screen;

    HomePhoneCallListener(AdviserDetailsScreen context)
    {
        screen = context;
    }

    public void onClick(View v)
    {
        CommunicationActions.call(screen.getActivityContext().getContext(), screen.adviser.getHomePhone());
    }
}
