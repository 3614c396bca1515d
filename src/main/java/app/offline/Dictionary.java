/*
 * A string-keyed map of values that can be copied into an Android Bundle or rendered as XML-like
 * text, with nested Dictionary values rendered recursively.
 */
package app.offline;

import android.os.Bundle;

import app.config5.XmlWriter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class Dictionary implements Serializable {

   private Map entries = new HashMap();

   public final Object get(String key) {
      return entries.get(key);
   }

   public final Set keys() {
      return entries.keySet();
   }

   public final void writeToBundle(Bundle bundle) {
      for (Iterator it = entries.keySet().iterator(); it.hasNext(); ) {
         String key = (String) it.next();
         // Each value must be Serializable; otherwise the cast throws ClassCastException, and the
         // keys after it are not written.
         bundle.putSerializable(key, (Serializable) entries.get(key));
      }
   }

   public final void put(String key, Object value) {
      entries.put(key, value);
   }

   @Override
   public final String toString() {
      StringBuffer sb = new StringBuffer();
      sb.append("<dic>");
      // Iteration follows HashMap order, so entry order in the text is not fixed. A String value
      // gives <o><key>k</key><val>escaped value</val></o>, and a Dictionary goes inside <dicval>.
      // Any other value leaves only the key element.
      for (Iterator it = entries.keySet().iterator(); it.hasNext(); ) {
         String key = (String) it.next();
         sb.append("<o>");
         sb.append("<key>");
         sb.append(key);
         sb.append("</key>");
         Object value = entries.get(key);
         if (entries.get(key) instanceof Dictionary) {
            sb.append("<dicval>");
            sb.append((((Dictionary) value).toString()));
            sb.append("</dicval>");
         } else if (entries.get(key) instanceof String) {
            sb.append("<val>");
            sb.append(XmlWriter.escape((String) value));
            sb.append("</val>");
         }
         sb.append("</o>");
      }
      sb.append("</dic>");
      return sb.toString();
   }
}
