package app.util;

import org.w3c.dom.Document;

import java.io.StringWriter;

import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

public final class XmlUtils {

	/**
	 * The document as XML text, which a DocumentBuilder parses back into the same document. A null
	 * document gives null.
	 */
	public static String toXmlString(Document document) {
		if (document == null)
			return null;
		StringWriter writer = new StringWriter();
		try {
			// An identity transformer with default settings; its output starts with an XML
			// declaration.
			TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document), new StreamResult(writer));
		} catch (TransformerException e) {
			// Rethrown unchecked, so callers need no TransformerException handling.
			throw new IllegalStateException(e);
		}
		return writer.toString();
	}
}
