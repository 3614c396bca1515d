package eu.pelravex.base.system;

/**
 * Passes launch requests to the registered WindowNavigator, which must be set before launch is
 * called.
 */
public final class eWindowManager
{
  private WindowNavigator handler;
  
  public static eWindowManager$WindowLauncherBuilder newBuilder(int windowId)
  {
    return new eWindowManager$WindowLauncherBuilder(windowId, (byte)0);
  }
  
  public static eWindowManager$WindowLauncherBuilder newBuilder(String actionId)
  {
    return new eWindowManager$WindowLauncherBuilder(Integer.parseInt(actionId), (byte)0);
  }
  
  public final void launch(eWindowIntent intent)
  {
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
}
