package app.flow;

/**
 * Told when a cancelled request comes back, so the screen can close or warn.
 */
public interface CancelCallback {
   /**
    * Takes no argument; the screen decides from its own state whether to close or warn.
    */
   void onConfirmed();
}
