/*
 * Builds Page instances: when a class is given it is instantiated through its no-argument
 * constructor, otherwise a plain Page is created from the key; either way onCreated then runs as a
 * hook on the new page. Any failure is reported and yields null.
 */
package app.offline;

import app.errors.ErrorReporter;

public class PackageFactory implements Keyed {
    private String key;
    private Class type;

    public PackageFactory(String key) {
        this.key = key;
    }

    public PackageFactory(String key, Class type) {
        this.key = key;
        this.type = type;
    }

    @Override
    public final String getKey() {
        return key;
    }

    public void onCreated(Page page) {
    }

    public final Page create() {
        Page result = null;
        try {
            if (type != null) {
                result = (Page) type.newInstance();
                onCreated(result);
            } else {
                result = new Page(key);
                onCreated(result);
            }
        } catch (Throwable e) {
            ErrorReporter.reportException(e, 5565);
            result = null;
        }
        return result;
    }

}
