package app.query;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import app.config5.XmlWriter;
import app.errors.ErrorReporter;
import app.offline.CacheManager;
import app.offline.PackageKey;
import app.offline.Page;
import app.text.TextUtils;
import client.ClientSession;

/**
 * A request for packages: the keys it holds are asked of the server, each with its parameters,
 * unless the session cache already holds a page that still serves (see ClientSession.applyUpdate).
 */
public class QueryCollection extends Request {

	/**
	 * Keyed by PackageKey.toString(), in the order the keys were added; a key added again
	 * replaces the earlier one.
	 */
	private LinkedHashMap itemMap = new LinkedHashMap();

	public QueryCollection() {
		super((byte) 0);
	}

	public final void insertItem(PackageKey key) {
		// A key added again replaces the stored value but keeps its first position in the order.
		itemMap.put(key.toString(), key);
	}

	public final boolean containsItem(PackageKey key) {
		// A null key gives false rather than throwing.
		return key != null && itemMap.containsKey(key.toString());
	}

	public final Map getItemMap() {
		// The live map; changes to it change what this request asks for.
		return itemMap;
	}

	public final List getItemList() {
		// A copy, so later inserts do not show in the returned list.
		return new ArrayList(itemMap.values());
	}

	/**
	 * The keys that go to the server on the next run, that is those left enabled.
	 */
	public final List getExtraItemList() {
		List result = new ArrayList();
		for (Iterator it = itemMap.values().iterator(); it.hasNext(); ) {
			PackageKey key = (PackageKey) it.next();
			if (key.isEnabled()) {
				result.add(key);
			}
		}
		return result;
	}

	public final boolean isEmpty() {
		return itemMap.isEmpty();
	}

	/**
	 * Runs the query through the session: with force every key is fetched, else only those the
	 * cache cannot serve.
	 */
	public void refresh(boolean force) {
		ClientSession.getInstance().applyUpdate(this, force);
	}

	/**
	 * Drops the pages of this query's keys from the session cache so that they are fetched again;
	 * with keepPersistent set, persistent pages stay.
	 */
	public final void clearCache(boolean keepPersistent) {
		CacheManager cache = ClientSession.getInstance().getCache();
		for (Iterator it = itemMap.values().iterator(); it.hasNext(); ) {
			PackageKey key = (PackageKey) it.next();
			// Keys with no cached page are skipped.
			if (cache.contains(key)) {
				Page page = cache.getPage(key);
				// Without keepPersistent every cached page of these keys is dropped.
				if (!keepPersistent || !page.isPersistent()) {
					cache.invalidate(page);
				}
			}
		}
	}

	@Override
	protected void writeRequest(XmlWriter writer) {
		try {
			writer.startElement("rt");
			Request.writeAuthInfo(writer);
			Request.writeDeviceInfo(writer);
			Request.writeUserInfo(writer);
			Request.writeSessionInfo(writer);
			writer.startElement("b");
			// Only enabled keys are written, the same list getUrlParts uses, so the XML and the
			// asset files name the same packages.
			for (Iterator it = getExtraItemList().iterator(); it.hasNext(); ) {
				PackageKey key = (PackageKey) it.next();
				writer.startElement("get");
				writer.startElement("id");
				writer.text(key.getName());
				writer.endElement();
				// The ix element is sent only for a nonempty version.
				String version = key.getVersion();
				if (!TextUtils.isEmpty(version)) {
					writer.startElement("ix");
					writer.text(version);
					writer.endElement();
				}
				String[] values = key.getValueArray();
				for (int i = 0; i < values.length; i++) {
					// Every parameter gets its element, empty ones too, so positions are kept:
					// values {"A", "", "B"} give p0 A, an empty p1 and p2 B.
					writer.startElement("p" + i);
					if (!TextUtils.isEmpty(values[i])) {
						// A value holding a <dic> element is passed through as markup; any other
						// value is written as text.
						if (values[i].contains("<dic>")) {
							writer.raw(values[i]);
						} else {
							writer.text(values[i]);
						}
					}
					writer.endElement();
				}
				writer.endElement();
			}
			writer.endElement();
			writer.endElement();
		} catch (Throwable err) {
			// Any failure is reported and ends the writing; nothing is rethrown.
			ErrorReporter.reportException(err, 5589);
		}
	}

	@Override
	protected final String[] getUrlParts() {
		Vector parts = new Vector();
		for (Iterator it = getExtraItemList().iterator(); it.hasNext(); ) {
			// Each enabled key becomes one part, "GET_" plus its name, which AssetQueryLoader
			// resolves to one asset file.
			parts.addElement("GET_" + ((PackageKey) it.next()).getName());
		}
		String[] result = new String[parts.size()];
		parts.copyInto(result);
		return result;
	}

	@Override
	public String toString() {
		// Lists the key strings in insertion order, disabled keys included.
		return itemMap.keySet().toString();
	}
}
