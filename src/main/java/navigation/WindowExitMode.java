/*
 * Enumerates three constants naming how a window is exited.
 */
package navigation;

public enum WindowExitMode
{
  NORMAL, EXIT_APP, BACK_TO_LASTWINDOW;
}
