/*
 * Page OH with the InvoiceFields list and a MenuSet as children. As a ValueSource it returns the
 * last record of the child named PDS, and it reports ready once that child exists.
 */
package app.invoice;

import menu.MenuRecord;

import menu.MenuSet;

import app.offline.Page;

import app.screenregistry.ValueSource;

public class InvoiceNode extends Page implements ValueSource {
    public InvoiceNode()
    {
        super("OH");

        addChild(new InvoiceFields());
        addChild(new MenuSet());
    }

    @Override
    public final MenuRecord getSource() {
       // The PDS child is cast to MenuSet, so it must be one; getFields does the same with OHT,
       // the id that InvoiceFields registers.
       return ((MenuSet) getChild("PDS")).getLast();
    }

    @Override
    public final boolean isReady() {
        return hasChild("PDS");
    }

    public final InvoiceFields getFields()
    {
        return (InvoiceFields)getChild("OHT");
    }
}
