/*
 * Keeps one static map shared process-wide, which clearCache empties.
 */
package cache;

import java.util.HashMap;

public final class MapCache
{
  private static HashMap cache = new HashMap();

  public static void clearCache() {
    cache.clear();
  }
}
