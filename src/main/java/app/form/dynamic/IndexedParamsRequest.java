/*
 * Post query used by submitWithCallback. It writes parameter i as an element named "p" + i holding
 * the string through raw, so three params give p0, p1 and p2. A null array writes nothing.
 */
package app.form.dynamic;

import app.config5.XmlWriter;
import app.query.PostQuery;

final class IndexedParamsRequest extends PostQuery
{
    final FormRequestBase owner;

    IndexedParamsRequest(FormRequestBase owner, String postId)
    {
        super(postId);
        this.owner = owner;
    }

    @Override
    protected final void writeParams(XmlWriter xmlWriter, PostQuery query)
    {
        String[] parameters = query.getParams();
        if (parameters != null)
        {
            int count = parameters.length;
            for (int i = 0; i < count; i++)
            {
                xmlWriter.startElement("p" + i);
                xmlWriter.raw(parameters[i]);
                xmlWriter.endElement();
            }
        }
    }
}
