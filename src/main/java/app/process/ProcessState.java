/*
 * States from ProcessSchema column 1, and ProcessRecord.isOpen treats BREAKED and FINISHED as
 * closed.
 */
package app.process;

public enum ProcessState {
    WAITING_FOR_CLIENT,
    BREAKED,
    FINISHED,
    WAITING_FOR_BANK,
    WAITING_FOR_RATE
}
