/*
 * Maps each communication level to a transport class and builds a new instance of that class on
 * request. Both levels registered in the static block map to HttpTransport.
 */
package app.connection;

import app.crypto4.EldCommLevel;
import app.query.HttpTransport;
import app.query.Transport;

import java.util.HashMap;

public final class ConnectionFactory {
    static HashMap connectionClasses = new HashMap();

    static {
        connectionClasses.put(EldCommLevel.EldCommLevelNaive, HttpTransport.class);
        connectionClasses.put(EldCommLevel.EldCommLevelNoEncryption, HttpTransport.class);
    }

    public ConnectionFactory() {
    }

    /**
     * A level with no mapping, including null, throws NullPointerException rather than
     * ConnectionCreateException. Reflective instantiation failures become
     * ConnectionCreateException, which carries only the class name.
     */
    public static Transport create(EldCommLevel commLevel) throws ConnectionCreateException {
        Class connectionClass = (Class)connectionClasses.get(commLevel);
        if (connectionClass == null) {
            throw new NullPointerException(String.format("There is no Connection class available for connection type %s", new Object[]{commLevel}));
        } else {
            try {
                // Class.newInstance needs an accessible no-argument constructor; each call returns
                // a separate transport.
                return (Transport)connectionClass.newInstance();
            } catch (InstantiationException e) {
                throw new ConnectionCreateException(connectionClass);
            } catch (IllegalAccessException e) {
                throw new ConnectionCreateException(connectionClass);
            }
        }
    }
}
