// Stand-in for the bank's server, for tests on this machine; not served by any registry.
package bankserver;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A request as the app writes it (app.query.PostQuery and QueryCollection):
 * {@code <rt><au><t>session</t></au>[<el>..</el>][<err>..</err>]<pi><v/><p/><m/><n/><d/><f/><i/><a/>
 * <c/><k/></pi><b>[<st><sti><id/><ix/></sti>..</st>]<post><id/><p0/>..</post> | <get><id/><ix/><p0/>..
 * </get>..</b></rt>}.
 */
public final class BankRequest {
	/** The session id of "au/t", or null. */
	public String sessionId;
	/** The device's id ("pi"/"i"). */
	public String device;
	/** The post's id (HELLO, LOGIN_AUTH, INTERNAL ...), or null for a package query. */
	public String postId;
	public final List<String> postParams = new ArrayList<String>();
	/** The post's element, for parameters that carry XML (a dynamic form's fields), or null. */
	public Element post;
	/** The packages asked for: each {name, version, p0, p1 ...}. */
	public final List<List<String>> gets = new ArrayList<List<String>>();
	/** The packages the app's screens hold ("st"), each {name, version}. */
	public final List<List<String>> held = new ArrayList<List<String>>();

	public static BankRequest parse(byte[] body) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setExpandEntityReferences(false);
		factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		Document document = factory.newDocumentBuilder().parse(new ByteArrayInputStream(body));
		Element root = document.getDocumentElement();
		if (!"rt".equals(root.getNodeName())) {
			throw new IllegalArgumentException("not a request: " + root.getNodeName());
		}
		BankRequest request = new BankRequest();
		Element au = child(root, "au");
		request.sessionId = empty(text(child(au, "t")));
		request.device = text(child(child(root, "pi"), "i"));
		Element b = child(root, "b");
		if (b == null) {
			throw new IllegalArgumentException("request without a body");
		}
		for (Node n = b.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() != Node.ELEMENT_NODE) {
				continue;
			}
			Element e = (Element) n;
			if (e.getNodeName().equals("post")) {
				request.postId = text(child(e, "id"));
				request.post = e;
				request.postParams.addAll(params(e));
			} else if (e.getNodeName().equals("get")) {
				List<String> get = new ArrayList<String>();
				get.add(text(child(e, "id")));
				get.add(text(child(e, "ix")));
				get.addAll(params(e));
				request.gets.add(get);
			} else if (e.getNodeName().equals("st")) {
				for (Node s = e.getFirstChild(); s != null; s = s.getNextSibling()) {
					if (s.getNodeType() == Node.ELEMENT_NODE) {
						List<String> key = new ArrayList<String>();
						key.add(text(child((Element) s, "id")));
						key.add(text(child((Element) s, "ix")));
						request.held.add(key);
					}
				}
			}
		}
		return request;
	}

	/**
	 * The entries of a dynamic form's fields in parameter i of the post
	 * ({@code <dic><o><key>id</key><val>value</val></o>..</dic>}), by id.
	 */
	public java.util.Map<String, String> fields(int i) {
		java.util.Map<String, String> fields = new java.util.LinkedHashMap<String, String>();
		Element dic = child(child(post, "p" + i), "dic");
		for (Node n = dic == null ? null : dic.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.ELEMENT_NODE && n.getNodeName().equals("o")) {
				fields.put(text(child((Element) n, "key")), text(child((Element) n, "val")));
			}
		}
		return fields;
	}

	/** Parameter i of the post, "" when it was not sent. */
	public String param(int i) {
		return i < postParams.size() ? postParams.get(i) : "";
	}

	/**
	 * The elements p0, p1 ... in order; a gap stays "". A dynamic form's fields ({@code <dic>})
	 * come as "id=value" lines.
	 */
	private static List<String> params(Element parent) {
		List<String> values = new ArrayList<String>();
		for (int i = 0; ; i++) {
			Element p = child(parent, "p" + i);
			if (p == null) {
				return values;
			}
			values.add(child(p, "dic") == null ? text(p) : lines(child(p, "dic")));
		}
	}

	private static String lines(Element dic) {
		StringBuilder lines = new StringBuilder();
		for (Node n = dic.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.ELEMENT_NODE && n.getNodeName().equals("o")) {
				lines.append(text(child((Element) n, "key"))).append('=').append(text(child((Element) n, "val"))).append('\n');
			}
		}
		return lines.toString();
	}

	private static Element child(Element parent, String name) {
		if (parent == null) {
			return null;
		}
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.ELEMENT_NODE && n.getNodeName().equals(name)) {
				return (Element) n;
			}
		}
		return null;
	}

	private static String text(Element e) {
		return e == null ? "" : e.getTextContent();
	}

	private static String empty(String s) {
		return s == null || s.length() == 0 ? null : s;
	}
}
