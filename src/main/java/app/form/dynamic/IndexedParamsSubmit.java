/*
 * Post query used by submit. It writes parameter i as an element named "p" + i whose content goes
 * through raw, keeping the order the fragment built. For example, four params give p0 to p3, and a
 * null array writes no elements.
 */
package app.form.dynamic;

import app.config5.XmlWriter;
import app.query.PostQuery;

final class IndexedParamsSubmit extends PostQuery
{
    final FormRequestBase owner;

    IndexedParamsSubmit(FormRequestBase formRequestBase, String postId)
    {
        super(postId);
        this.owner = formRequestBase;
    }

    @Override
    protected final void writeParams(XmlWriter xmlWriter, PostQuery query)
    {
        String[] parameters= query.getParams();
        if (parameters != null)
        {
            int length = parameters.length;
            for (int i = 0; i < length; i++)
            {
                xmlWriter.startElement("p" + i);
                String param = parameters[i];
                xmlWriter.raw(param);
                xmlWriter.endElement();
            }
        }
    }
}
