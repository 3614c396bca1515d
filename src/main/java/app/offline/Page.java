/*
 * A serializable unit of cached data: a group and an id form its string key, and named DataTable
 * children hold its rows. That string key identifies the page across caches: it names its disk
 * file, it is what CacheManager.invalidate removes, and matches compares it with a PackageKey
 * before comparing key values. setMode records when and how the page was last updated and sets the
 * doubt and force-refresh flags.
 */
package app.offline;

import app.text.TextUtils;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public class Page implements Serializable {

   public Page() {
   }

   public Page(final String group) {
      this.group = group;
   }

   private boolean doubt = false;
   private boolean forceRefresh = false;
   private HashMap children = new HashMap();
   private boolean cacheable = true;
   private String id;
   private String group;
   private String url;
   private UpdateMode mode = UpdateMode.MODE_ALL;
   private PackageKey key = new PackageKey();
   private boolean visible = true;
   private boolean persistent = true;
   private boolean allowOffline = false;
   private long timestamp = System.currentTimeMillis();
   private boolean forced = false;
   private boolean skipped = false;

   /**
    * When TextUtils.isEmpty reports the version empty, the key is the group alone, otherwise
    * group:version; group accounts with version 2 gives accounts:2.
    */
   public static String joinKey(final String groupName, final String versionName) {
      return TextUtils.isEmpty(versionName) ? groupName : groupName + ":" + versionName;
   }

   public final void setKey(final PackageKey key) {
      this.key = key;
   }

   /**
    * A child with the same name is replaced; setting the owner lets the table reach this page.
    */
   public final void addChild(final DataTable ck) {
      children.put(ck.getName(), ck);
      ck.setOwner(this);
   }

   public final void setMode(final UpdateMode mode) {
      this.mode = mode;
      // The timestamp is renewed on every call, whatever the mode.
      timestamp = System.currentTimeMillis();
      switch (mode) {
         // MODE_ALL empties every child table and clears both flags. Modes without a case, such as
         // MODE_EMPTY_UPDATE, leave the flags as they were.
         case MODE_ALL: {
            final Collection collection = children.values();
            for (Iterator it = collection.iterator(); it.hasNext(); ) {
               DataTable table = (DataTable) it.next();
               table.clear();
            }
            doubt = false;
            forceRefresh = false;
            break;
         }
         case MODE_DIFF:
            doubt = false;
            forceRefresh = false;
            break;
         case MODE_DOUBT:
            doubt = true;
            forceRefresh = false;
            break;
         case MODE_FORCE_REFRESH:
            forceRefresh = true;
            doubt = false;
            break;
         default:
            break;
      }
   }

   public final void setForced(final boolean forced) {
      this.forced = forced;
   }

   public final void setUrl(final String url) {
      this.url = url;
   }

   public final void setAllowOffline(final boolean allowOffline) {
      this.allowOffline = allowOffline;
   }

   /**
    * A null or differently named key never matches. When either side has key values, the arrays
    * must have the same length, and each non-null local value must equal the remote one, so a null
    * acts as a wildcard. For example, local [null, 5] matches remote [7, 5], while local [7] fails
    * against [7, 5] on length. A null own key matches on the name alone.
    */
   public final boolean matches(final PackageKey pk) {
      if (pk != null) {
         final boolean sameType = toString().equals(pk.toString());
         if (sameType) {
            if (key != null) {
               if (!key.values.isEmpty() || !pk.values.isEmpty()) {
                  final String[] localKeyValues = key.getValueArray();
                  final String[] remoteKeyValues = pk.getValueArray();
                  if (localKeyValues.length != remoteKeyValues.length) {
                     return false;
                  }
                  for (int i = 0, sz = localKeyValues.length; i < sz; i++) {
                     if (localKeyValues[i] == null) {
                        continue;
                     }
                     if (!localKeyValues[i].equals(remoteKeyValues[i])) {
                        return false;
                     }
                  }
               }
            }
         } else {
            return false;
         }
         return true;
      }
      return false;
   }

   public final void setSkipped(final boolean skipped) {
      this.skipped = skipped;
   }

   public final boolean hasChild(String name) {
      return children.containsKey(name);
   }

   public void onFinished() {
   }

   /**
    * The table of the given name, as the type the caller expects, or null.
    */
   public final <T extends DataTable> T getChild(String name) {
      return hasChild(name) ? (T) children.get(name) : null;
   }

   public boolean isPersistent() {
      return persistent;
   }

   /**
    * The id is also written into the key as its version, keeping the two in step; setGroup does
    * the same for the group.
    */
   public final void setId(String id) {
      this.id = id;
      key.setVersion(this.id);
   }

   public final void setGroup(String group) {
      this.group = group;
      key.setGroup(this.group);
   }

   public final UpdateMode getMode() {
      return mode;
   }

   public final String getUrl() {
      return url;
   }

   public final boolean isForced() {
      return forced;
   }

   public final long getTimestamp() {
      return timestamp;
   }

   public final boolean isAllowOffline() {
      return allowOffline;
   }

   public final boolean isForceRefresh() {
      return forceRefresh;
   }

   public final PackageKey getKey() {
      return key;
   }

   public final String getId() {
      return id;
   }

   public final String getGroup() {
      return group;
   }

   public final boolean isDoubt() {
      return doubt;
   }

   public final boolean isCacheable() {
      return cacheable;
   }

   protected final void disableCache() {
      cacheable = false;
   }

   public final boolean isModeAll() {
      return mode == UpdateMode.MODE_ALL;
   }

   public final boolean isVisible() {
      return visible;
   }

   public final void hide() {
      visible = false;
   }

   public final void disablePersistence() {
      persistent = false;
   }

   public final boolean isSkipped() {
      return skipped;
   }

   /**
    * Returns the live map, so changes made by callers alter this page's children.
    */
   public final HashMap getChildren() {
      return children;
   }

   @Override
   public String toString() {
      return joinKey(group, id);
   }
}
