/*
 * Parcelable description of a window to open: a numeric window id, a Bundle of extras and an
 * Android Intent that carries flags. Each Bundle it stores or reads is given the application's
 * class loader, so custom Parcelable and Serializable extras can be restored. writeToParcel and
 * the Parcel constructor must keep the same field order.
 */
package eu.pelravex.base.system;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

public class eWindowIntent implements Parcelable
{
  private Intent intent;
  public static final Parcelable.Creator CREATOR = new WindowIntentCreator();
  private int windowId;
  private Bundle bundle;
  
  public eWindowIntent(int window)
  {
    // Builds the bundle first; the Intent is created after the delegated constructor returns.
    this(window, new Bundle());
    intent = new Intent();
  }
  
  private eWindowIntent(int window, Bundle bundle)
  {
    windowId = window;
    this.bundle = bundle;
    this.bundle.setClassLoader(eMobileBankingApp.getInstance().getClassLoader());
  }
  
  public eWindowIntent(Parcel parcel)
  {
    // The order is bundle, id, intent, matching writeToParcel.
    bundle = parcel.readBundle(eMobileBankingApp.getInstance().getClassLoader());
    windowId = parcel.readInt();
    intent = ((Intent)parcel.readParcelable(eMobileBankingApp.getInstance().getClassLoader()));
  }
  
  public final Integer getRequestCode()
  {
    // Defaults to 1 when no request code has been set.
    return Integer.valueOf(bundle.getInt("RequestCode", 1));
  }
  
  public final void setBundle(Bundle source)
  {
    // Replaces the whole bundle rather than merging into it.
    bundle = source;
    bundle.setClassLoader(eMobileBankingApp.getInstance().getClassLoader());
  }
  
  public final int getId()
  {
    return windowId;
  }
  
  public final Bundle getBundle()
  {
    return bundle;
  }
  
  public final void setRequestCode(Integer requestCode)
  {
    bundle.setClassLoader(eMobileBankingApp.getInstance().getClassLoader());
    bundle.putInt("RequestCode", requestCode.intValue());
  }
  
  public final Intent getIntent()
  {
    return intent;
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public final void addClearTopFlag() {
    // Flags accumulate, so calling both flag methods sets both flags.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
  }

  public final void addNewTaskFlag() {
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
  }
  
  public void writeToParcel(Parcel out, int flags)
  {
    out.writeBundle(bundle);
    out.writeInt(windowId);
    // The Intent is written as a nested Parcelable and read back with the app class loader.
    out.writeParcelable(intent, flags);
  }
  
  public String toString()
  {
    String s = "Intent Flags: " + intent.getFlags();
    return "WINDOW INTETNT DEBUG\n" + s + "\nBundla values:\n" + bundle.toString() + "\n";
  }
}
