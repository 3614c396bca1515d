/*
 * Error-status configuration module, named by configClassName, whose getAction always answers
 * KILL, so callers never receive RESTART from it.
 */
package app.crash;

import app.config4.ConfigBase;

public class ErrorStatusConfig extends ConfigBase
{
  
  public ErrorStatusConfig(){
    super(configClassName);
  }
  
  public static String configClassName = "eu.pelravex.mobilebanking.system.configuration.communication.ErrorStatusConfig";
  
  public ErrorAction getAction() {
    return ErrorAction.KILL;
  }
  
}
