/*
 * Static lookup from transaction icon key strings to attribute ids, filled once when the class
 * loads.
 */
package eu.pelravex.mobilebanking.ui.list;

import app.resources.AttrIds;

import java.util.HashMap;

public final class TransactionIconMap {
  /**
   * getIcon returns null for an unknown key and hasIcon tests key presence; TransQueuedIco and
   * PendingOperIco map to the same attribute.
   */
  private static HashMap iconByKey = new HashMap();

  static {
    iconByKey.put("TransDefinedIco", AttrIds.ic_dynamic_list_define_trans_icon);
    iconByKey.put("TransQueuedIco", AttrIds.ic_dynamic_list_queue_trans_icon);
    iconByKey.put("TransOneOffIco", AttrIds.ic_dynamic_list_transoneoffico);
    iconByKey.put("TransInternalIco", AttrIds.ic_dynamic_list_own_trans_icon);
    iconByKey.put("TransRejectedIco", AttrIds.ic_dynamic_list_reject_trans_icon);
    iconByKey.put("PendingOperIco", AttrIds.ic_dynamic_list_queue_trans_icon);
  }

  public static Integer getIcon(String iconKey) {
    return (Integer) iconByKey.get(iconKey);
  }

  public static boolean hasIcon(String iconKey) {
    return iconByKey.containsKey(iconKey);
  }
}
