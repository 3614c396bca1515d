/*
 * Parcelable creator that restores eWindowManager.WindowLauncherBuilder instances from a parcel
 * through its Parcel constructor and allocates typed arrays of them.
 */
package eu.pelravex.base.system;

import android.os.Parcel;
import android.os.Parcelable;

final class WindowLauncherBuilderCreator implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    return new eWindowManager.WindowLauncherBuilder(parcel);
  }
  
  @Override
  public final Object[] newArray(int size)
  {
    return new eWindowManager.WindowLauncherBuilder[size];
  }
}
