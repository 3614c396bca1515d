/*
 * A process-wide singleton mapping group names to RegisteredPage objects. register replaces any
 * page already under that name and returns the previous one, or null.
 */
package app.offline;

import java.util.HashMap;

public final class Registry {

    /**
     * Created eagerly when the class loads.
     */
    private static Registry instance = new Registry();
    private HashMap byName = new HashMap();

    public static Registry getInstance() {
        return instance;
    }

    public final RegisteredPage find(final String name) {
        return (RegisteredPage) byName.get(name);
    }

    public final Page register(String groupName, RegisteredPage pack) {
        return (Page) byName.put(groupName, pack);
    }

    public final RegisteredPage unregister(String groupName) {
        return (RegisteredPage) byName.remove(groupName);
    }

    public final void clear() {
        byName.clear();
    }
}
