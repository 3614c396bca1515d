/*
 * Checked exception reporting that a transport class could not be instantiated, with that class's
 * canonical name in the message.
 */
package app.connection;

public final class ConnectionCreateException  extends Exception {
    public ConnectionCreateException(Class connectionClass) {
        super(String.format("Exception in Creating Connection Class %s", new Object[]{connectionClass.getCanonicalName()}));
    }

}
