/*
 * Page "SS" with one child, the product settings list, which is looked up again by its "SSV" key.
 */
package app.products2;

import app.offline.Page;

public class ProductCatalog extends Page
{
    public ProductCatalog()
    {
        super("SS");

        addChild(new ProductSettings());
    }

    public final ProductSettings getSettings()
    {
        return (ProductSettings) getChild("SSV");
    }
}
