package app.config5;

import java.util.Stack;

import app.text.TextUtils;

/** klasa modyfikuje buffer */
public final class XmlWriter
{
	private static String[] plainEntities =
		new String[] {"&", "'", ">", "<", "\""};

	private static String[] xmlEntities =
		new String[] {"&amp;", "&apos;", "&gt;", "&lt;", "&quot;"};

	private StringBuffer buffer;

	private Stack openTags = new Stack();

	public XmlWriter(StringBuffer buffer)
	{
		this.buffer = buffer;
	}

	/**
	 * "&" is replaced first so the ampersands added by later replacements are not escaped twice.
	 */
	public static String escape(String value)
	{
		for (int i = 0; i < plainEntities.length; i++)
			value = value.replace(plainEntities[i], xmlEntities[i]);

		return value;
	}

	/** funkcja zamyka tag przez </tagname>
	 * Nazwa tagu pobierana jest z stosu zaimplementowanego w tej klasie */
	public final void endElement()
	{
		if (openTags.isEmpty())
			throw new RuntimeException("Stack is empty.");

		String tag = (String)openTags.pop();

		buffer.append("</");
		buffer.append(tag);
		buffer.append(">");
	}

	/** funkcja zaczyna tag przez <tag>
	 * Nazwa dodawanego tagu jest zapisywana do stosu
	 * @param tag 
	 		  nazwa tagu
	 */
	public final void startElement(String tag)
	{
		buffer.append("<");
		buffer.append(tag);
		buffer.append(">");
		openTags.addElement(tag);
	}

	/** funskcja pozwala na modyfikacj buffera przez appendowanie przekazywanego Stringa 'content'
	 * @param content
	 		  string do zappendowania
	 */
	public final void text(String content)
	{
		if (!TextUtils.isEmpty(content))
			buffer.append(escape(content));
	}

	/** funskcja pozwala na modyfikacj buffera przez appendowanie przekazywanego Stringa 'content'
	 * @param content
	 		  string do zappendowania
	 */
	public final void raw(String content)
	{
		if (!TextUtils.isEmpty(content))
			buffer.append(content);
	}
}
