/*
 * Callbacks fired when result handling begins and when it ends.
 */
package app.flow;

public interface LifecycleListener {
   void onBegin();

   void onEnd();
}
