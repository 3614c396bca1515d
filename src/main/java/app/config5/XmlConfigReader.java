/*
 * Parses an XML stream into a DOM when constructed, with external entities and external DTD
 * loading turned off, and load() then walks the children of the first "root" element while holding
 * the session lock. An "h" child becomes a ParseResult that is applied at once. Each other child
 * is handled by readPage, which reads leading control elements, gets the page from the session,
 * fills its data tables from "r" records, notifies subscribers and may store the page offline.
 * readValue and readDictionary turn element content into strings or nested Dictionary objects. If
 * parsing failed, document stays null.
 */
package app.config5;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import app.errors.ErrorReporter;
import app.offline.Dictionary;
import app.offline.DataTable;
import app.offline.OfflineCache;
import app.offline.Page;
import app.offline.PackageRegistry;
import app.offline.PageStore;
import app.offline.SlotArray;
import app.offline.UpdateMode;
import app.query.ParseResult;
import app.query.Request;
import app.query.ResultCode;
import app.query.SessionHolder;
import app.text.TextUtils;
import client.ClientSession;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class XmlConfigReader
{	
	/**
	 * Set only by the constructor; a parse failure is reported but not rethrown, so this remains
	 * null.
	 */
	private Document document = null;
	/**
	 * Used by readPage to skip element names that are not known pages.
	 */
	private PageStore config;
	private ClientSession provider;
	/**
	 * Receives every page that load gets back from readPage.
	 */
	private Request handler;

	/**
	 * The whole stream is parsed here, so load only walks the finished DOM.
	 */
	public XmlConfigReader(InputStream is, Request handler)
	{
		this.config = ClientSession.getInstance().getConfig();
		this.provider = ClientSession.getInstance();
		this.handler = handler;
		
		try
		{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			disableFeature(factory, "http://xml.org/sax/features/external-general-entities");
			disableFeature(factory, "http://xml.org/sax/features/external-parameter-entities");
			disableFeature(factory, "http://apache.org/xml/features/nonvalidating/load-external-dtd");
			DocumentBuilder builder;
			builder = factory.newDocumentBuilder();
			document = builder.parse(is);
		}
		catch (Throwable e)
		{
			ErrorReporter.reportException(e, 5594);
		}
	}

	/**
	 * Each feature is set on its own, so a parser that rejects one still gets the others; a
	 * rejected feature is silently ignored.
	 */
	private static void disableFeature(DocumentBuilderFactory factory, String feature)
	{
		try
		{
			factory.setFeature(feature, false);
		}
		catch (ParserConfigurationException e)
		{
			// feature not supported by this parser implementation
		}
	}

	/**
	 * The slot index comes from each element name minus its first character, so a child "f3" with
	 * text "abc" sets slot 3 to "abc". Non-element children such as whitespace are skipped. On any
	 * exception, such as a non-numeric suffix, the error is reported and null is returned.
	 */
	private static SlotArray readRecord(Node record, DataTable table)
	{
		SlotArray plainarray = null;
		try
		{
			Node element = null;
			plainarray = new SlotArray(table.getColumnCount());
			NodeList flist = record.getChildNodes();
			for (int i = 0; i < flist.getLength(); i++)
			{
				element = flist.item(i);
				if (element.getNodeType() == Node.ELEMENT_NODE)
				{
					String fname = element.getNodeName();
					String fnumText = fname.substring(1, fname.length()); //skip prefix
					Object value = readValue(element);
					plainarray.set(Integer.parseInt(fnumText), value);
				}
			}
		}
		catch (Exception e)
		{
			ErrorReporter.reportExceptionFor(e, 5598, 500);
			return null;
		}
		return plainarray;
	}
	
	private Page readPage(Node pageNode)
	{
		Page page = null;
		int type = 0;
		PackageRegistry registry = null;
		
		try
		{
			String name = pageNode.getNodeName();
			if (!config.hasPage(name))
				return null;
			
			NodeList childNodes = pageNode.getChildNodes();
			int length = childNodes.getLength();

			// Defaults to "" so that a page with no platform child takes the empty-platform path
			// below.
			String id = null, platform = "";
			String ptu = null;
			UpdateMode u = null;
			// Przesuwaj childIndex do momentu znalezienia pierwszego DatatableNode
			// wszystkie wczesniejsze dzieci to childe kontrolne.
			int childIndex = 0;
			// childIndex counts every child consumed, text nodes included; at the first element
			// that is not a control name the decrement leaves it pointing at that element. With
			// children [text, id, text, table], j=3 raises it to 4 and the decrement puts it back
			// to 3, where the table loop starts.
			for (int j = 0; j < length; j++)
			{
				childIndex++;
				Node childNode = childNodes.item(j);
				if (childNode.getNodeType() != Node.ELEMENT_NODE)
					continue;
				else
				{
					String childName = childNode.getNodeName();
					if ("id".equalsIgnoreCase(childName))
					{
						id = (String) readValue(childNode);
					}
					else if ("y".equalsIgnoreCase(childName))
					{
						// 0 means lookup by name and id in the primary registry; 1 means load by
						// name into the fallback registry.
						type = Integer.parseInt((String) readValue(childNode));
					}
					else if ("u".equalsIgnoreCase(childName))
					{
						u = UpdateMode.fromIndex((String) readValue(childNode));
					}
					else if ("pt".equalsIgnoreCase(childName))
					{
						ptu = (String) readValue(childNode);
					}
					else if ("platform".equalsIgnoreCase(childName))
					{
						platform = (String) readValue(childNode);
					}
					else
					{
						childIndex--;
						break;
					}
				}
			}
			
			// Only an empty platform or "AND" resolves a page; any other platform leaves page
			// null, so the node is ignored.
			if (TextUtils.isEmpty(platform) || platform.equals("AND")) 
			{			
				if (TextUtils.isEmpty(platform))
				{
					// With no platform, a same-named fallback page already marked skipped makes
					// this node be ignored.
					Iterator iterator = provider.getCache().getFallback().findByName(name).iterator();
					while (iterator.hasNext())
						if (((Page) iterator.next()).isSkipped())
							return null;
				}
					
				if (type == 0)
				{
					page = provider.lookup(name, id);
					registry = provider.getCache().getPrimary();
				}
				else if (type == 1)
				{
					page = provider.load(name);
					registry = provider.getCache().getFallback();
				}
				
				// Marks "AND" pages as skipped and clears the mark otherwise; the check above
				// reads this mark on later loads.
				page.setSkipped(platform.equals("AND"));
			}

			if (page != null)
			{
				page.setUrl(ptu);

				// The update mode is applied to every page type except 1.
				if (u != null && type != 1)
					page.setMode(u);
				
				for (; childIndex < length; childIndex++)
				{
					Node childNode = childNodes.item(childIndex);
					if (childNode.getNodeType() != Node.ELEMENT_NODE)
						continue;

					// ...gdy mamy DatatableNode
					String dname = childNode.getNodeName();
					// Elements that name no table of this page are passed over.
					DataTable table = page.getChild(dname);
					if (table == null)
						continue;
					ArrayList list = new ArrayList();
					// Pobierz liste Dzieci (rekordow) z DatatableNode
					NodeList recList = childNodes.item(childIndex).getChildNodes();
					int reclen = recList.getLength();

					for (int k = 0; k < reclen; k++)
					{
						Node rec = recList.item(k);
						String recName = rec.getNodeName();
						// Only "r" children are records; a record that failed to parse is added as
						// null.
						if ("r".equalsIgnoreCase(recName))
							list.add(readRecord(rec, table));
					}

					// dodaj wszystkie rekordy na raz
					table.insertRows(list);
					
					// Subscribers receive the same record list, with the registry that matches the
					// page type.
					ClientSession.getInstance().deliverToSubscribers(name, dname, list, registry);
					
					DataTable.reset();
				}
				
				// Offline-capable pages are stored and the settings are saved immediately.
				if (page.isAllowOffline())
				{
					OfflineCache offline = ClientSession.getInstance().getSettings();
					offline.store(page);
					offline.save();
				}
				
				page.onFinished();			
			}
			
			// A type 1 page is fully processed but not returned, so load never passes it to the
			// handler.
			if (type == 1)
				page = null;
		}
		catch (Exception e)
		{
			if (page != null)
			{
				// Undoes a partly filled page: type 0 is invalidated in the cache, any other type
				// is removed from the primary registry by its toString key.
				if (type == 0)
					ClientSession.getInstance().getCache().invalidate(page);
				else
					ClientSession.getInstance().getCache().getPrimary().remove(page.toString());
			}
			ErrorReporter.reportException(e, 5597);
			return null;
		}
		return page;
	}
	
	/**
	 * Each "o" child holds a "key" and then a "val" (stored as a string) or a "dicVal" (read
	 * recursively into a new Dictionary). A value is put under the most recent key of its entry,
	 * so one that comes before any key goes under "". For example, <o><key>a</key><val>1</val></o>
	 * puts "a" → "1". A "dic" child moves dicNode to its second child and reads that into the same
	 * dictionary.
	 */
	private static void readDictionary(Dictionary dic, Node node)
	{
		NodeList children = node.getChildNodes();
		int length = children.getLength();

		String sVal = "";
		Node dicNode = node;
		for (int i = 0; i < length; i++)
		{
			Node child = children.item(i);
			String childName = child.getNodeName();
			if (childName.equalsIgnoreCase("o"))
			{
				String key = "";
				NodeList childChildren = child.getChildNodes();
				int childChildLength = childChildren.getLength();
				for (int j = 0; j < childChildLength; j++)
				{
					Node grandchild = childChildren.item(j);
					String grandchildName = grandchild.getNodeName();
					if (grandchildName.equalsIgnoreCase("key"))
						key = (String) readValue(grandchild);
					else if (grandchildName.equalsIgnoreCase("val"))
					{
						sVal = (String) readValue(grandchild);
						dic.put(key, sVal);

					}
					else if(grandchildName.equalsIgnoreCase("dicVal"))
					{					
						Dictionary dicVal = new Dictionary();
						readDictionary(dicVal,grandchild);
						dic.put(key, dicVal);
					}
						
				}
			}
			else if (childName.equalsIgnoreCase("dic"))
			{
				dicNode = dicNode.getChildNodes().item(1);
				readDictionary(dic, dicNode);
			}
			
		}
	}
	
	/**
	 * Returns null for a header with no children and on any exception, which is reported.
	 */
	private static ParseResult readHeader(Node node)
	{
		try
		{
			NodeList hChildren = node.getChildNodes();
			int hChildrenLength = hChildren.getLength();
			if (hChildrenLength == 0)
				return null;
			
			String title = null, msg = null, sessionID = null;
			ResultCode result = null;

			for (int i = 0; i < hChildrenLength; i++)
			{
				Node n = hChildren.item(i);
				String headerActionName = n.getNodeName();
				if (n.getNodeType() != Node.ELEMENT_NODE)
					continue;
				if (headerActionName.equals("s"))
					result = ResultCode.values()[Integer.valueOf((String) readValue(n))];
				else if (headerActionName.equals("m"))
					msg = (String) readValue(n);
				else if (headerActionName.equals("t"))
				{
					sessionID = (String) readValue(n);
					// An empty session id leaves the held id unchanged.
					if (!TextUtils.isEmpty(sessionID))
						SessionHolder.getInstance().setSessionId(sessionID);
				}
				else if (headerActionName.equals("g"))
					title = (String) readValue(n);
			}
			return new ParseResult(msg, result, title);
		}
		catch (Exception e)
		{
			ErrorReporter.reportException(e, 5599);
		}
		return null;
	}

	/**
	 * Metoda, ktora dokonuje konwersji Node na Dictionary lub string
	 * 
	 * Jedynym mozliwym zagniezdzeniem jest "dic"
	 */
	private static Object readValue(Node node)
	{
		// One child: a "dic" becomes a Dictionary, otherwise that child's node value is returned.
		// Several children: text nodes are joined and a "#xA" entity reference adds a newline, so
		// "a", &#xA;, "b" gives "a\nb". No children gives "".
		NodeList children = node.getChildNodes();
		Object result = null;
		int length = children.getLength();
		// iterate over all characters that belong to "node" or subnodes if it contains dictionary instance 
		if (length == 1)
		{
			// czyta tylko pierwszy child.
			Node child = children.item(0);
			String childName = child.getNodeName();
			if ("dic".equalsIgnoreCase(childName))
			{
				Dictionary dic = new Dictionary();
				result = dic;
				readDictionary(dic, child);
			}
			else
			result = child.getNodeValue();
		}
		else
		{
			StringBuffer sBuffer = new StringBuffer();
			for (int i = 0; i < length; i++)
			{
				Node child = children.item(i);
				short childType = child.getNodeType();
				String childName = child.getNodeName();
				// jesli node jest tekstem
				if (childType == Node.TEXT_NODE)
					sBuffer.append(child.getNodeValue());
				else if (childType == Node.ENTITY_REFERENCE_NODE)
				{
				if (childName != null)
					if (childName.equalsIgnoreCase("#xA"))
					{
						sBuffer.append("\n");
						// Setting result here records the text so far; the full buffer replaces
						// it after the loop, so text after a newline entity is kept.
						result = sBuffer.toString();
					}
				}
				// inaczej staramy sie o operacje na nodzie... czyt dictionary i do niego dajemy parsowanie xmla
				else if ("dic".equalsIgnoreCase(childName))
				{
					Dictionary dic = new Dictionary();
					result = dic;
					readDictionary(dic, child);
				}
			}
			// A Dictionary found among the children is kept; otherwise the joined text becomes the
			// result.
			if (result == null || result instanceof String)
				result = sBuffer.toString();
						
		}
		return result;
	}
		
	public final ParseResult load()
	{
		ParseResult header = null;
		try
		{  
			// The session lock serializes these page and cache updates with any other code holding
			// it.
			synchronized (ClientSession.getLock())
			{
			NodeList rootList = document.getElementsByTagName("root");
			if (rootList == null || rootList.getLength() == 0)
				ErrorReporter.showError(168, 5595L);
			NodeList nodeList = rootList.item(0).getChildNodes();
			for (int i = 0, ncount = nodeList.getLength(); i < ncount; ++i)
			{
				Node node = nodeList.item(i);
				if (node.getNodeType() != Node.ELEMENT_NODE)
					continue;
				if ("h".equalsIgnoreCase(node.getNodeName()))
				{
					header = readHeader(node);
					// The header is applied before any later sibling page is read.
					header.apply();
				}
				else
				{
					Page parsed = readPage(node);
					if (parsed != null)
					{
						// Pages are marked not forced before the handler receives them.
						parsed.setForced(false);
						handler.addData(parsed);
					}
				}
			}
			}
		}
		catch (Exception e)
		{
			// On failure, null is returned, but pages already handed to the handler stay there.
			ErrorReporter.reportExceptionFor(e, 5596, 200);
			return null;
		}
		return header;
	}
}
