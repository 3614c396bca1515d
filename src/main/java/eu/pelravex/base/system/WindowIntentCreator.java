/*
 * Parcelable creator that rebuilds eWindowIntent objects from a parcel through their Parcel
 * constructor and allocates typed arrays of them.
 */
package eu.pelravex.base.system;

import android.os.Parcel;
import android.os.Parcelable;

final class WindowIntentCreator implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    return new eWindowIntent(parcel);
  }
  
  @Override
  public final Object[] newArray(int size)
  {
    return new eWindowIntent[size];
  }
}
