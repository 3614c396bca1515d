/*
 * Callback a list entry runs instead of opening its screen.
 */
package simplelist;

public interface Action {
    public void run();
}
