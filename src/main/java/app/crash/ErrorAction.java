/*
 * Actions an error-status configuration can name; ErrorStatusConfig returns KILL.
 */
package app.crash;

public enum ErrorAction {
  KILL,
  RESTART;
}
