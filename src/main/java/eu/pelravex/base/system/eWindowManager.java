/*
 * Opens windows by passing eWindowIntent objects to a WindowNavigator handler, and offers a fluent
 * builder for those intents. newBuilder creates a WindowLauncherBuilder for a window id. Its with-
 * methods add extras to the intent's Bundle and its flag methods set Intent flags. The result is
 * either read with getWindowIntent or started through the application-wide window manager. The
 * builder is Parcelable, so a prepared launch can travel inside a Bundle or Intent.
 */
package eu.pelravex.base.system;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import java.io.Serializable;

public final class eWindowManager
{
  /**
   * Must be set through setHandler before launch is called.
   */
  private WindowNavigator handler;
  
  public static eWindowManager.WindowLauncherBuilder newBuilder(int windowId)
  {
    return new eWindowManager.WindowLauncherBuilder(windowId, (byte)0);
  }
  
  public static eWindowManager.WindowLauncherBuilder newBuilder(String actionId)
  {
    // actionId must be a decimal integer string; otherwise Integer.parseInt throws
    // NumberFormatException.
    return new eWindowManager.WindowLauncherBuilder(Integer.parseInt(actionId), (byte)0);
  }
  
  public final void launch(eWindowIntent intent)
  {
    // A null handler makes this throw NullPointerException.
    handler.showWindow(intent);
  }
  
  public final WindowNavigator getHandler()
  {
    return handler;
  }
  
  public final void setHandler(WindowNavigator value)
  {
    handler = value;
  }

  public static class WindowLauncherBuilder implements Parcelable
  {
    public static final Parcelable.Creator CREATOR = new WindowLauncherBuilderCreator();
    private eWindowIntent windowIntent;

    private WindowLauncherBuilder(int windowId)
    {
      windowIntent = new eWindowIntent(windowId);
    }

    // Package-level entry point used by eWindowManager.
    WindowLauncherBuilder(int windowId, byte unused)
    {
      // Delegates to the private constructor, which creates a fresh intent with an empty bundle.
      this(windowId);
    }

    public final WindowLauncherBuilder addClearTopFlag()
    {
      windowIntent.addClearTopFlag();
      return this;
    }

    public final WindowLauncherBuilder addNewTaskFlag()
    {
      windowIntent.addNewTaskFlag();
      return this;
    }

    public WindowLauncherBuilder(Parcel parcel)
    {
      windowIntent = ((eWindowIntent)parcel.readParcelable(eMobileBankingApp.getInstance().getClassLoader()));
    }

    public final WindowLauncherBuilder withExtras(Bundle bundle)
    {
      // Copies every entry of the given bundle, replacing values under matching keys.
      windowIntent.getBundle().putAll(bundle);
      return this;
    }

    public final WindowLauncherBuilder withRequestCode(Integer requestCode)
    {
      // Stored in the bundle under "RequestCode".
      windowIntent.setRequestCode(requestCode);
      return this;
    }

    public final WindowLauncherBuilder withInt(String key, int value)
    {
      windowIntent.getBundle().putInt(key, value);
      return this;
    }

    @Deprecated
    public final void start()
    {
      // Uses the window manager held by the application instance, not any particular
      // eWindowManager.
      eMobileBankingApp.getInstance().getWindowManager().launch(windowIntent);
    }

    public final WindowLauncherBuilder withObject(String key, Object object)
    {
      // Parcelable values take priority. Anything else must be Serializable or the cast throws
      // ClassCastException, and null is stored as a null Serializable.
      if ((object instanceof Parcelable)) {
        windowIntent.getBundle().putParcelable(key, (Parcelable)object);
      } else {
        windowIntent.getBundle().putSerializable(key, (Serializable)object);
      }
      return this;
    }

    public final WindowLauncherBuilder withString(String key, String value)
    {
      windowIntent.getBundle().putString(key, value);
      return this;
    }

    public final WindowLauncherBuilder withBoolean(String key, boolean value)
    {
      windowIntent.getBundle().putBoolean(key, value);
      return this;
    }

    public final eWindowIntent getWindowIntent()
    {
      return windowIntent;
    }

    public int describeContents()
    {
      return 0;
    }

    public void writeToParcel(Parcel out, int flags)
    {
      // Only the wrapped intent is written; the Parcel constructor reads it back.
      out.writeParcelable(windowIntent, flags);
    }

    @Deprecated
    public final void startOrHandle(int keyOrId)
    {
      try
      {
        start();
      }
      catch (Exception ex)
      {
        // Any launch failure, such as a missing handler, is reported with keyOrId instead of
        // propagating.
        ErrorReporter.showError(ex, keyOrId);
      }
    }
  }
}
