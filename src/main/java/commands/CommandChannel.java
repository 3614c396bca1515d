/*
 * Holds a QueryCollection of package keys, registers itself as that collection's listener with
 * retry on, and forwards success, failure, result and cancel callbacks to the listener given at
 * construction. If that listener throws, the exception goes to ErrorReporter.rethrowAsAppError
 * with its own code per callback (5405 to 5408), and refresh failures use 5404. With a null
 * listener the callbacks do nothing and isPending returns false. setQueue swaps the collection and
 * registers this channel on the new one.
 */
package commands;

import app.offline.PackageKey;
import app.offline.QueryHolder;

import app.postprocess.PostHandler;

import app.query.ExtendedResponseListener;
import app.query.QueryCollection;
import app.query.QueryContext;
import app.query.SourceType;

import eu.pelravex.base.system.exceptions.ErrorReporter;

public final class CommandChannel implements QueryHolder, ExtendedResponseListener
{
  protected QueryCollection queue = new QueryCollection();

  private ExtendedResponseListener listener    = null;


  public CommandChannel(ExtendedResponseListener amc)
  {
    listener = amc;
    queue.setListenerOnly(this);
    queue.setRetryable(true);
  }


  public final void flush()
  {
    queue.hasActiveDuplicate();
  }


  public final void enqueue(String id, String content)
  {
    enqueue(new PackageKey(id, content));
  }


  public final void enqueue(PackageKey query)
  {
    queue.insertItem(query);
  }


  /**
   * Drops every package key queued so far.
   */
  public final void clear()
  {
    queue.getItemMap().clear();
  }


  /**
   * The filter is set on the queue itself, not stored with the key.
   */
  public final void enqueueWithFilter(PackageKey query, SourceType filter)
  {
    queue.insertItem(query);
    queue.setDataMode(filter);
  }


  public final void addFilter(SourceType filter)
  {
    queue.setDataMode(filter);
  }


  public final void setQueue(QueryCollection q)
  {
    queue = q;
    queue.setListenerOnly(this);
    queue.setRetryable(true);
  }


  @Override
  public final void onSuccess(QueryContext qp)
  {
    if (listener != null) try
    {
      listener.onSuccess(qp);
    }
    catch (Exception e)
    {
      ErrorReporter.rethrowAsAppError(e, 5405);
    }
  }


  public final void setRunning(boolean run)
  {
    try
    {
      queue.refresh(run);
    }
    catch (Exception e)
    {
      ErrorReporter.rethrowAsAppError(e, 5404);
    }
  }


  /**
   * Looks up a key built from the id alone, with no content.
   */
  public final boolean isEnabled(String id)
  {
    return queue.containsItem(new PackageKey(id));
  }


  @Override
  public final QueryCollection getQuery()
  {
    return queue;
  }


  /**
   * Unlike the callbacks, this setter and setFailureHandler call listener without a null check.
   */
  @Override
  public final void setSuccessHandler(PostHandler proc)
  {
    listener.setSuccessHandler(proc);
  }


  @Override
  public final void setFailureHandler(PostHandler proc)
  {
    listener.setFailureHandler(proc);
  }


  @Override
  public final void onFailure(QueryContext qp)
  {
    if (listener != null) try
    {
      listener.onFailure(qp);
    }
    catch (Exception e)
    {
      ErrorReporter.rethrowAsAppError(e, 5406);
    }
  }


  @Override
  public final void onResult(QueryContext qp)
  {
    if (listener != null) try
    {
      listener.onResult(qp);
    }
    catch (Exception e)
    {
      ErrorReporter.rethrowAsAppError(e, 5407);
    }
  }


  @Override
  public final boolean isPending()
  {
    return listener != null ? listener.isPending() : false;
  }


  @Override
  public final void onCancel(QueryContext qp)
  {
    if (listener != null) try
    {
      listener.onCancel(qp);
    }
    catch (Exception e)
    {
      ErrorReporter.rethrowAsAppError(e, 5408);
    }
  }
}
