/*
 * Process-wide collector of intents delivered as messages. The constructor binds an
 * IntentQueueHandler to the main looper and wraps it in a Messenger, so messages sent through that
 * messenger are handled on the main thread and their intents appended to the intents queue.
 */
package ipc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public final class IntentQueue
{
    private Handler handler;

    private Messenger messenger;

    private Context context;

	/**
	 * Unbounded queue, filled by IntentQueueHandler.
	 */
	final BlockingQueue intents = new LinkedBlockingQueue();

	static IntentQueue instance;

	/**
	 * Synchronized lazy singleton; the context is stored only when the instance is first created,
	 * so later calls ignore their argument.
	 */
	public static synchronized IntentQueue getInstance(Context context)
	{
		if (instance == null)
		{
			instance = new IntentQueue();
			instance.context = context;
		}
		return instance;
	}

    public IntentQueue()
    {
        this.handler = new IntentQueueHandler(this, Looper.getMainLooper());
        this.messenger = new Messenger(handler);
    }
}
