/*
 * A thin map from control id to an object, where a later put replaces an earlier one and a missing
 * id gives null.
 */
package app.session2;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class KeyedStore {
  /**
   * Accepts a null key. The LinkedHashMap keeps keys in first-insertion order.
   */
  private HashMap map = new LinkedHashMap();

  public final Object get(String controlId) {
    return map.get(controlId);
  }

  public final void put(String controlId, Object value) {
    map.put(controlId, value);
  }
}
