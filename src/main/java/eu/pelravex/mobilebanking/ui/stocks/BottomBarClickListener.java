/*
 * Forwards each click on a bottom bar item to the owning eStocksActionBarBottom, which reads the
 * view's tag to decide which screen to open.
 */
package eu.pelravex.mobilebanking.ui.stocks;

import android.view.View;

/**
 * Listener called on bottom bar items click
 */
final class BottomBarClickListener implements View.OnClickListener
{
    final eStocksActionBarBottom bottomBar;

    BottomBarClickListener(eStocksActionBarBottom bottomBar)
    {
        this.bottomBar = bottomBar;
    }

    @Override
    public final void onClick(View v)
    {
        bottomBar.onItemClicked(v);
    }
}
