/*
 * Android Handler that reopens its presenter's transaction detail on a timer. scheduleRefresh
 * queues message 3 so that it fires refreshIntervalMs after the transaction's last update, and
 * handleMessage then calls openTransactionDetail.
 */
package eu.pelravex.mobilebanking.ui.forex;

import android.os.Handler;
import android.os.Message;

import app.device.DeviceState;

import eu.pelravex.base.system.exceptions.ErrorReporter;

public final class ForexRefreshHandler extends Handler
{
    final ForexTransactionPresenter owner;
    private Object lock = new Object();
    
    private int refreshIntervalMs;
    
    public ForexRefreshHandler(ForexTransactionPresenter owner)
    {
        this.owner = owner;
        // Without a DeviceState instance the interval stays 0, so refreshes are queued with no
        // delay.
        if (DeviceState.getInstance() != null)
            refreshIntervalMs = DeviceState.getInstance().getBatchSize() * 1000;
    }
    
    public final void scheduleRefresh()
    {
        // Needs a non-null owner.transaction. Example: an interval of 30000 ms and an update 12000
        // ms ago give a delay of 18000. An update older than the interval gives a negative delay,
        // which is clamped to 0.
        long delay = refreshIntervalMs - (System.currentTimeMillis() - owner.transaction.getUpdatedAt());
        
        if (delay < 0L)
            delay = 0L;
        
        // Only one refresh is ever queued, so a call made while one is pending keeps the earlier
        // time.
        if (!hasMessages(3))
        	sendEmptyMessageDelayed(3, delay);
    }
    
    public final void cancelRefresh()
    {
        removeMessages(3);
    }
    
    @Override
    public final synchronized void handleMessage(Message msg)
    {
        try
        {
            owner.openTransactionDetail();
        }
        catch (Exception e)
        {
            ErrorReporter.showError(e, 5453);
        }
    }
}
