// Stand-in for the bank's server, for tests on this machine; not served by any registry.
package bankserver;

import java.util.Map;

/**
 * One answer in the form the app's parser (app.config5.XmlConfigReader) reads:
 * {@code <root><h><s>status</s><m>message</m><t>session</t></h><NAME><id>version</id><u>0</u>
 * <pt>stamp</pt><TABLE><r><f0>..</f0>..</r></TABLE></NAME></root>}.
 * The status is an app.query.ResultCode ordinal (0 Ok, 1 Warning, 2 Error, 3 Auth, 4 Virtual,
 * 5 Unauthorized); the app drops its session id on Unauthorized, and kills itself on Error, so
 * this server refuses with Warning.
 * Pages are written without white space between elements, since the parser counts every child.
 */
public final class Answer {
	public static final int OK = 0;
	public static final int WARNING = 1;
	public static final int VIRTUAL = 4;
	public static final int UNAUTHORIZED = 5;

	private int status = OK;
	private String message;
	private String sessionId;
	/** The substatus of a Virtual answer (header "g"), the step the app is to take. */
	private String substatus;
	private final StringBuilder pages = new StringBuilder();
	private String openPage;
	private String openTable;

	public void setStatus(int status, String message) {
		this.status = status;
		this.message = message;
	}

	public void setSubstatus(int substatus) {
		this.substatus = Integer.toString(substatus);
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	/**
	 * Opens a page of the given package; the version (the key's "ix") is written as its id, and
	 * the update mode 0 makes the app replace the rows it holds.
	 */
	public void beginPage(String name, String version, String stamp) {
		endPage();
		openPage = name;
		pages.append('<').append(name).append('>');
		if (version != null && version.length() > 0) {
			element("id", version);
		}
		element("u", "0");
		if (stamp != null) {
			element("pt", stamp);
		}
	}

	/**
	 * A page of the package without rows in update mode 2 ("in doubt"): the app keeps the rows it
	 * has and fetches the package afresh when a window next asks for it.
	 */
	public void doubtPage(String name) {
		endPage();
		pages.append('<').append(name).append('>');
		element("u", "2");
		pages.append("</").append(name).append('>');
	}

	public void beginTable(String name) {
		endTable();
		openTable = name;
		pages.append('<').append(name).append('>');
	}

	/**
	 * One row; cell i goes to slot i, a null cell is left out, a Map is written as a dictionary
	 * (app.offline.Dictionary: {@code <dic><o><key>..</key><val>..</val></o>..</dic>}).
	 */
	public void row(Object... cells) {
		pages.append("<r>");
		for (int i = 0; i < cells.length; i++) {
			if (cells[i] instanceof Map) {
				pages.append("<f").append(i).append("><dic>");
				for (Map.Entry<?, ?> entry : ((Map<?, ?>) cells[i]).entrySet()) {
					pages.append("<o>");
					element("key", entry.getKey().toString());
					element("val", entry.getValue().toString());
					pages.append("</o>");
				}
				pages.append("</dic></f").append(i).append('>');
			} else if (cells[i] != null) {
				element("f" + i, cells[i].toString());
			}
		}
		pages.append("</r>");
	}

	public void endTable() {
		if (openTable != null) {
			pages.append("</").append(openTable).append('>');
			openTable = null;
		}
	}

	public void endPage() {
		endTable();
		if (openPage != null) {
			pages.append("</").append(openPage).append('>');
			openPage = null;
		}
	}

	public String toXml() {
		endPage();
		StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><root><h>");
		out.append("<s>").append(status).append("</s>");
		if (message != null) {
			out.append("<m>").append(escape(message)).append("</m>");
		}
		if (substatus != null) {
			out.append("<g>").append(substatus).append("</g>");
		}
		if (sessionId != null) {
			out.append("<t>").append(escape(sessionId)).append("</t>");
		}
		out.append("</h>").append(pages).append("</root>");
		return out.toString();
	}

	private void element(String name, String text) {
		pages.append('<').append(name).append('>').append(escape(text)).append("</").append(name).append('>');
	}

	static String escape(String text) {
		StringBuilder out = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '&': out.append("&amp;"); break;
			case '<': out.append("&lt;"); break;
			case '>': out.append("&gt;"); break;
			case '"': out.append("&quot;"); break;
			default: out.append(c);
			}
		}
		return out.toString();
	}
}
