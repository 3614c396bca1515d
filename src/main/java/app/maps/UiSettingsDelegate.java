package app.maps;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface for the map's interface settings; options 1 to 8 are switched on and off, and
 * options 1 to 7 can be read back.
 */
public abstract interface UiSettingsDelegate
  extends IInterface
{
  /**
   * Setters use transaction codes 1 to 8 in option order; see UiSettingsDelegateProxy.
   */
  public abstract void setOption1(boolean enabled)
    throws RemoteException;
  
  public abstract void setOption2(boolean enabled)
    throws RemoteException;
  
  public abstract void setOption3(boolean enabled)
    throws RemoteException;
  
  public abstract void setOption4(boolean enabled)
    throws RemoteException;
  
  public abstract void setOption5(boolean enabled)
    throws RemoteException;
  
  public abstract void setOption6(boolean enabled)
    throws RemoteException;
  
  public abstract void setOption7(boolean enabled)
    throws RemoteException;
  
  public abstract void setOption8(boolean enabled)
    throws RemoteException;
  
  /**
   * Getters use codes 9 to 15; option 8 can be set but has no getter.
   */
  public abstract boolean isOption1()
    throws RemoteException;
  
  public abstract boolean isOption2()
    throws RemoteException;
  
  public abstract boolean isOption3()
    throws RemoteException;
  
  public abstract boolean isOption4()
    throws RemoteException;
  
  public abstract boolean isOption5()
    throws RemoteException;
  
  public abstract boolean isOption6()
    throws RemoteException;
  
  public abstract boolean isOption7()
    throws RemoteException;
}
