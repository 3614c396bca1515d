/*
 * Main-thread handler that casts each message's obj to an Intent and appends it to the owning
 * IntentQueue's intents; a null obj makes add throw NullPointerException, since
 * LinkedBlockingQueue rejects nulls.
 */
package ipc;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class IntentQueueHandler extends Handler
{
	final IntentQueue queue;

	IntentQueueHandler(IntentQueue context, Looper looper)
	{
		super(looper);

		queue = context;
	}

	@Override
	public void handleMessage(Message msg)
	{
		Intent intent = (Intent)msg.obj;
		queue.intents.add(intent);
	}
}
