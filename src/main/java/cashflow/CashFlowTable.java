package cashflow;

import app.offline.Page;

/**
 * Page "CF": the currencies in each language ("CFI") and one rate entry per currency ("CFD").
 */
public class CashFlowTable extends Page {

    public CashFlowTable() {
        super("CF");
        addChild(new CashFlowSchema());
        addChild(new CashFlowDetailSchema());
    }

    public final CashFlowSchema getRecords() {
        // Looked up by the name each schema passes to its super constructor.
        return (CashFlowSchema) getChild("CFI");
    }

    public final CashFlowDetailSchema getDetails() {
        return (CashFlowDetailSchema) getChild("CFD");
    }
}
