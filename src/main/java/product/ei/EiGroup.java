/*
 * Page named "EI" holding one EiSchema, returned by getRecords under its "EII" name.
 */
package product.ei;

import app.offline.Page;

public class EiGroup extends Page {

	public EiGroup() {
		super("EI");
		addChild(new EiSchema());
	}

	public final EiSchema getRecords() {
		return (EiSchema) this.getChild("EII");
	}

}
