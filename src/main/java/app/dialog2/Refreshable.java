/*
 * Callback that MapPresenter runs on map taps, marker taps and its a() callback.
 */
package app.dialog2;

public interface Refreshable {
    void run();
}
