/*
 * Builds a Request identified by an id whose string parameters are written into the request XML as
 * p0, p1 and so on, next to the client session's rule items. Values arrive through the array
 * constructor, setParams, or setParam. setParam formats a value with a Converter and stores it at
 * the converter's getType index. Each of these three turns null into an empty string and "NaN"
 * into "0". Every constructor call also appends the id to a static log.
 */
package app.query;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import app.config5.XmlWriter;
import app.errors.ErrorReporter;
import app.offline.PackageKey;
import app.text.TextUtils;
import client.ClientSession;
import converters.Converter;

public class PostQuery extends Request {
	private String[] params;
	private Converter[] paramTypes;
	private boolean[] paramFlags;
	private String id;
	/**
	 * Shared by all instances and never trimmed here; each construction adds its id, duplicates
	 * included.
	 */
	private static LinkedList sessionLog = new LinkedList();

    public static List getSessionLog() {
		return PostQuery.sessionLog;
	}

	public PostQuery(String id) {
		super((byte) 0);
		this.id = id;
		sessionLog.add(this.id);
		setRetryable(true);
	}

	@Deprecated
	public PostQuery(String id, String[] params) {
		this(id);
		// Cloning leaves the caller's array untouched, unlike setParams, which rewrites the array
		// it is given and keeps it.
		this.params = params.clone();
		int i = 0;
		while (i < this.params.length) {
			if (this.params[i] == null) {
				this.params[i] = "";
			} else if (this.params[i].equals("NaN")) {
				this.params[i] = "0";
			}
			++i;
		}
	}

	/**
	 * Allocates argumentCount slots, all null at first, and turns retry off, unlike the other
	 * constructors.
	 */
	public PostQuery(String id, int argumentCount) {
		this(id);
		int i;
		this.params = new String[argumentCount];
		this.paramTypes = new Converter[argumentCount];
		setRetryable(false);
		if (this.paramFlags == null) {
			this.paramFlags = new boolean[argumentCount];
			i = 0;
			while (i < argumentCount) {
				this.paramFlags[i] = true;
				++i;
			}
		}
	}

	public final void setParam(Converter converter, Object value) {
		String result = converter.format(value);
		if (result == null) {
			result = "";
		} else if (result.equals("NaN")) {
			result = "0";
		}
		// A converter whose getType is 2 fills slot p2; an index outside 0 to length-1 throws.
		// params must already exist, from the sized constructor or setParams.
		int index = converter.getType();
		if ((index < 0) || (index >= this.params.length)) {
			throw (new RuntimeException(
					"ePostQuery.setParam(eFieldType<T>, T) => illegal parameter index("
							+ index + ") in " + this.id + " post query."));
		}
		this.params[index] = result;
	}

	/**
	 * Keeps the passed array itself after rewriting nulls and "NaN" in place, so the caller's
	 * array changes too.
	 */
	public final void setParams(String... params) {
		int i = 0;
		while (i < params.length) {
			if (params[i] == null) {
				params[i] = "";
			} else if (params[i].equals("NaN")) {
				params[i] = "0";
			}
			++i;
		}
		this.params = params;
	}

	@Override
	protected final void writeRequest(XmlWriter writer) {
		try {
			writer.startElement("rt");
			Request.writeAuthInfo(writer);
			Request.writeDeviceInfo(writer);
			Request.writeUserInfo(writer);
			Request.writeSessionInfo(writer);
			writer.startElement("b");
			Collection list = ClientSession.getInstance().getRules().collectItems();
			if (list != null) {
				writer.startElement("st");
				Iterator iterator = list.iterator();
				while (iterator.hasNext()) {
					PackageKey item = (PackageKey) iterator.next();
					writer.startElement("sti");
					writer.startElement("id");
					writer.text(item.getName());
					writer.endElement();
					String version = item.getVersion();
					if (!TextUtils.isEmpty(version)) {
						writer.startElement("ix");
						writer.text(version);
						writer.endElement();
					}
					writer.endElement();
				}
				writer.endElement();
			}

			if (this != null) {
				try {
					writer.startElement("post");
					writer.startElement("id");
					writer.text(this.id);
					writer.endElement();
					writeParams(writer, this);
					writer.endElement();
				} catch (Throwable err) {
					ErrorReporter.reportException(err, 5588);
				}
			}

			writer.endElement();
			writer.endElement();
		} catch (Throwable err) {
			ErrorReporter.reportException(err, 5589);
		}
	}

	protected void writeParams(XmlWriter writer, PostQuery query) {
		if (query.params != null) {
			int l = query.params.length;
			int i = 0;
			while (i < l) {
				writer.startElement("p" + i);
				// Null or empty params give an empty element. Values containing <dic> go through
				// raw, others through text.
				if (!TextUtils.isEmpty(query.params[i])) {
					if (query.params[i].contains("<dic>")) {
						writer.raw(query.params[i]);
					} else {
						writer.text(query.params[i]);
					}
				}
				writer.endElement();
				++i;
			}
		}
	}

	@Override
	protected final String[] getUrlParts() {
		Vector parts = new Vector();
		parts.addElement(new StringBuilder().append("POST_").append(this.id)
				.toString());
		String[] result = new String[parts.size()];
		int i = 0;
		while (i < result.length) {
			result[i] = ((String) parts.elementAt(i));
			++i;
		}
		return result;
	}

	@Override
	public final String getUrl() {
		return this.id;
	}

	public final String[] getParams() {
		return this.params;
	}

	@Override
	public String toString() {
		return new StringBuilder().append(this.id)
				.append(Arrays.toString(this.params)).toString();
	}
}
