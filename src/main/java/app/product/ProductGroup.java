/*
 * Page "AV" holding one ProductSet and returning it by its name "ADV".
 */
package app.product;

import app.offline.Page;

public class ProductGroup extends Page {

    public ProductGroup() {
        super("AV");
        addChild(new ProductSet());
    }

    public final ProductSet getProductGroup() {
        return (ProductSet) getChild("ADV");
    }

}
