package app.form4;

import app.form3.BaseFormItem;
import app.form3.FormItemEntry;
import app.util.StringUtils;

import android.util.Xml;

import java.io.IOException;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xmlpull.v1.XmlSerializer;

public final class FormXmlCodec {

	private HashMap items;

	public FormXmlCodec(HashMap items) {
		this.items = items;
	}

	public final String toXml(String[] ids) throws IOException {
		XmlSerializer serializer = Xml.newSerializer();
		StringWriter writer = new StringWriter();
		serializer.setOutput(writer);
		serializer.startDocument("UTF-8", false);
		serializer.startTag("", BaseFormItem.dicTag);
		for (int i = 0; i < ids.length; i++) {
			String id = ids[i];
			// Elements appear in the order of ids, and an empty array yields only the empty root
			// element. A null form item stops the whole write with the exception below.
			BaseFormItem item = ((FormItemEntry)items.get(id)).getFormItem();
			if (item == null) {
				throw new NullPointerException("eDynamicFormActivity.executePost(eDynamicFormSubmit aDynamicFormSubmit) > not required item with id = " + id);
			}
			item.writeXml(serializer);
		}
		serializer.endTag("", BaseFormItem.dicTag);
		serializer.endDocument();
		String xml = writer.toString();
		// startDocument puts an XML declaration ahead of the root. Cutting just past its closing
		// ?> leaves only the root element markup.
		int questMarkIndex = xml.indexOf("?>");
		if (questMarkIndex != -1) {
			xml = xml.substring(questMarkIndex + 2);
		}
		return xml;
	}

	public final Document toDocument() throws ParserConfigurationException {
		DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder db = documentBuilderFactory.newDocumentBuilder();
		Document document = db.newDocument();
		Element root = document.createElement(BaseFormItem.dicTag);
		document.appendChild(root);
		Set set = items.entrySet();
		for (Map.Entry entry : (Set<Map.Entry>)set) {
			FormItemEntry e = (FormItemEntry)entry.getValue();
			// Entries whose isEnabled() is true are skipped, and element order follows HashMap
			// iteration rather than insertion.
			if (e.isEnabled()) {
				continue;
			}
			BaseFormItem item = e.getFormItem();
			item.appendXml(document, root);
		}
		return document;
	}

	public final void readNodeList(NodeList list) {
		int length = list.getLength();
		for (int i = 0; i < length; i++) {
			// Each item node must hold its key node at child index 0 and its value node at index
			// 1, each with its content as first child. Whitespace nodes between them would shift
			// those positions.
			Node itemNode = list.item(i);
			NodeList childNodes = itemNode.getChildNodes();
			//key
			Node keyNode = childNodes.item(0);
			Node keyNodeAndValue = keyNode.getChildNodes().item(0);
			//value
			Node valueNode = childNodes.item(1);
			Node valueNodeAndValue = valueNode.getChildNodes().item(0);
			// A value node with no children leaves the mapped item unchanged, as does an empty
			// text value below.
			if (valueNodeAndValue == null) {
				continue;
			}
			if (valueNodeAndValue.getNodeType() == Node.TEXT_NODE) {
				String key = keyNodeAndValue.getNodeValue();
				String newValue = valueNodeAndValue.getNodeValue();
				if (StringUtils.isNotEmpty(newValue)) {
					if (!items.containsKey(key)) {
						throw new NullPointerException("eBaseTemplateDynamicFormActivity.readNodeList - required object is null. Key = " + key);
					}
					((FormItemEntry)items.get(key)).getFormItem().setValue(newValue);
				}
			} else {
				// A value that is an element rather than text is read as a nested list with the
				// same key/value layout.
				readNodeList(((Element)valueNodeAndValue).getChildNodes());
			}
		}
	}
}
