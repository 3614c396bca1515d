/*
 * Hashtable mapping header names to HeaderEntry objects; addHeadersTo copies every entry onto an
 * HTTP request.
 */
package app.query;

import java.util.Enumeration;
import java.util.Hashtable;

import org.apache.http.client.methods.HttpRequestBase;

public final class HeaderTable extends Hashtable {
	@Override
	public final Object put(Object key, Object value) {
		// Storing under the name keeps one header per name, so a second put with the same name
		// replaces the first.
		return super.put(key, new HeaderEntry(key, value));
	}

	public final void addHeadersTo(HttpRequestBase request) {
		Enumeration e = this.elements();
		while (e.hasMoreElements()) {
			HeaderEntry entry = (HeaderEntry) e.nextElement();
			request.addHeader(entry.name, entry.value);
		}
	}
}
