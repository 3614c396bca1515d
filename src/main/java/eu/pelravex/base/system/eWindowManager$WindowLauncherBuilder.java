package eu.pelravex.base.system;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

import java.io.Serializable;

/**
 * Fluent builder for an eWindowIntent. It can itself be parcelled, so a pending launch can be
 * passed on.
 */
public class eWindowManager$WindowLauncherBuilder implements Parcelable
{
  public static final Parcelable.Creator CREATOR = new WindowLauncherBuilderCreator();
  private eWindowIntent windowIntent;
  
  private eWindowManager$WindowLauncherBuilder(int windowId)
  {
    windowIntent = new eWindowIntent(windowId);
  }
  
  // Package-level entry point used by eWindowManager.
  eWindowManager$WindowLauncherBuilder(int windowId, byte unused)
  {
    this(windowId);
  }
  
  public final eWindowManager$WindowLauncherBuilder addClearTopFlag()
  {
    windowIntent.addClearTopFlag();
    return this;
  }
  
  public eWindowManager$WindowLauncherBuilder(Parcel parcel)
  {
    windowIntent = ((eWindowIntent)parcel.readParcelable(eMobileBankingApp.getInstance().getClassLoader()));
  }
  
  public final eWindowManager$WindowLauncherBuilder withExtras(Bundle bundle)
  {
    windowIntent.getBundle().putAll(bundle);
    return this;
  }
  
  public final eWindowManager$WindowLauncherBuilder withRequestCode(Integer requestCode)
  {
    windowIntent.setRequestCode(requestCode);
    return this;
  }
  
  public final eWindowManager$WindowLauncherBuilder withInt(String key, int value)
  {
    windowIntent.getBundle().putInt(key, value);
    return this;
  }
  
  @Deprecated
  public final void start()
  {
    eMobileBankingApp.getInstance().getWindowManager().launch(windowIntent);
  }
  
  public final eWindowManager$WindowLauncherBuilder withObject(String key, Object object)
  {
    if ((object instanceof Parcelable)) {
      windowIntent.getBundle().putParcelable(key, (Parcelable)object);
    } else {
      windowIntent.getBundle().putSerializable(key, (Serializable)object);
    }
    return this;
  }
  
  public final eWindowManager$WindowLauncherBuilder withString(String key, String value)
  {
    windowIntent.getBundle().putString(key, value);
    return this;
  }
  
  public final eWindowManager$WindowLauncherBuilder withBoolean(String key, boolean value)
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
      ErrorReporter.showError(ex, keyOrId);
    }
  }
}
