/*
 * Identifies a package by name and version, with an optional group, an enabled flag and positional
 * string values. It decides from the session cache and rule list whether the package can be used
 * as is. Equality and hashing depend only on name and version, so keys that differ only in group
 * or values count as equal. isReadOnly and isMandatory both read the cache status for this key
 * and, for any status other than 0 or 2, fall back on the cached page flags and the rules.
 */
package app.offline;

import client.ClientSession;
import converters.Converter;
import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.TreeMap;

public class PackageKey
        implements Serializable {
    protected String name;
    protected String version;
    protected String group;
    protected boolean enabled = true;
    /**
     * Maps integer positions to strings; setValues fills 0..n-1 and putValue uses the converter's
     * type as the position, so a later write to the same position replaces the earlier one.
     */
    TreeMap values = new TreeMap();

    public PackageKey() {
    }

    public PackageKey(String packageName) {
        name = packageName;
    }

    public PackageKey(String packageName, String packageVersion) {
        this(packageName);
        version = packageVersion;
    }

    public PackageKey(String packageName, String packageVersion, String... parameters) {
        this(packageName, packageVersion);
        setValues(parameters);
    }

    public final void setVersion(String version) {
        this.version = version;
    }

    public final void putValue(Converter resolver, Object value) {
        values.put(resolver.getType(), resolver.format(value));
    }

    public final void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }

    public final void setValues(String... parameters) {
        for (int z = 0; z < parameters.length; z++) {
            values.put(z, parameters[z]);
        }
    }

    public final boolean hasSameName(PackageKey key) {
        return (key == null) ? false : name.equals(key.name);
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final String resolveLabel() {
        String result = null;
        CacheManager cache = ClientSession.getInstance().getCache();
        if (cache.contains(this)) {
            Page meta = cache.getPage(this);
            result = meta.getUrl();
        }
        return result;
    }

    public final void setGroup(String group) {
        this.group = group;
    }

    public final String getName() {
        return name;
    }

    public final String getVersion() {
        return version;
    }

    public boolean equals(Object object) {
        return (object instanceof PackageKey) ? (toString().equals(object.toString())) : false;
    }

    /**
     * Builds a dense array up to the highest position and leaves gaps null: values {0:"a", 2:"c"}
     * give ["a", null, "c"], and no values give an empty array.
     */
    public final String[] getValueArray() {
        String[] result = null;
        if (!values.isEmpty()) {
            int max = (Integer) values.lastKey();
            result = new String[max + 1];
            for (int z = 0; z < result.length; z++) {
                if (values.containsKey(z)) {
                    result[z] = (String) values.get(z);
                }
            }
        } else {
            result = new String[0];
        }
        return result;
    }

    public final boolean isReadOnly() {
        boolean result = true;
        CacheManager cache = ClientSession.getInstance().getCache();
        ObserverList rules = ClientSession.getInstance().getRules();
        // Under the default branch the result becomes false only when the cached page is not
        // flagged for forced refresh, matches this key, and is either covered by a rule or not in
        // doubt. For example, a page in doubt that no rule covers keeps the result true.
        switch (cache.getStatus(this)) {
            case 0:
                result = true;
                break;
            case 2:
                result = false;
                break;
            default:
                Page meta = cache.getPage(this);
                boolean isForced = rules.containsPackage(this);
                boolean isStale = meta.isDoubt();
                boolean isUpdated = meta.isForceRefresh();
                boolean isMatch = meta.matches(this);
                if ((isForced || !isStale) && !isUpdated && isMatch) {
                    result = false;
                }
        }
        return result;
    }

    public final boolean isMandatory() {
        boolean result = true;
        CacheManager cache = ClientSession.getInstance().getCache();
        ObserverList rules = ClientSession.getInstance().getRules();
        switch (cache.getStatus(this)) {
            case 0:
                result = true;
                break;
            case 2:
                result = false;
                break;
            default:
                // Scans every cached page with this name and group. Any page flagged for forced
                // refresh makes the result true at once. Otherwise any page covered by a rule
                // makes it false, and if none is covered, the result is true only when some page
                // is in doubt. For example, page A (in doubt, no rule) and page B (rule) give
                // false.
                Collection packages = cache.findPagesByKey(name, group);
                boolean staleFound = false;
                boolean forcedFound = false;
                boolean exit = false;

                Iterator iter = packages.iterator();
                while (iter.hasNext()) {
                    Page meta = (Page) iter.next();

                    boolean isForced = rules.containsPackage(meta.getKey());
                    boolean isStale = meta.isDoubt();
                    boolean isUpdated = meta.isForceRefresh();
                    if (isUpdated) {
                        exit = true;
                        break;
                    } else {
                        if (!staleFound) {
                            staleFound = !isForced && isStale;
                        }
                        if (!forcedFound) {
                            forcedFound = isForced;
                        }
                    }
                }
                if (exit) {
                    result = true;
                } else if (forcedFound) {
                    result = false;
                } else {
                    result = staleFound;
                }
        }
        return result;
    }

    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((this.version == null) ? 0 : this.version.hashCode());
        result = prime * result + ((this.name == null) ? 0 : this.name.hashCode());
        return result;
    }

    public final String getGroup() {
        return group;
    }

    public final boolean hasGroup() {
        return group != null;
    }

    public String toString() {
        return Page.joinKey(name, version);
    }
}
