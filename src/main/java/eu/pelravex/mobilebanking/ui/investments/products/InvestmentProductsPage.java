/*
 * Supplies the rows of the investment product list for one product group. The constructor enqueues
 * an "IP" package for the group. showForm reloads the product registry for that group after the
 * base form handling, and populate wraps each product that carries flag 0 in an
 * InvestmentProductListItem. Window id 43 links this page to eInvestmentProductList.
 */
package eu.pelravex.mobilebanking.ui.investments.products;

import android.content.Context;
import android.content.Intent;

import app.iwp.IwpData;
import app.iwp.IwpRegistry;
import app.offline.PackageKey;
import app.products.ServiceLocator;
import app.query.QueryCollection;

import menu.WindowDescription;

import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;

import java.util.List;

public final class InvestmentProductsPage extends BaseMobileBankingList
{
   private String productGroup;
   
   /**
    * Stays null until the first showForm, so an earlier populate adds no rows.
    */
   private IwpRegistry products;
   
   public InvestmentProductsPage(String productGroup)
   {
      this.productGroup = productGroup;
      loader.enqueue(new PackageKey("IP", this.productGroup));
   }
   
   @Override
   public final Intent createIntent(Context context)
   {
      return new Intent(context, eInvestmentProductList.class);
   }
   
   @Override
   protected final void populate(List items)
   {
      if (products != null)
      {
         int productsSize = products.size();
         for (int i = 0; i < productsSize; i++)
         {
            IwpData product = (IwpData)products.getRow(i);
            // Products without flag 0 are left out of the list.
            if (product.hasFlag((byte)0))
            {
               items.add(new InvestmentProductListItem(this, product));
            }
         }
      }
   }
   
   @Override
   public final void showForm(QueryCollection collection) throws CodedException
   {
      super.showForm(collection);
      // The registry is fetched again on every showForm, so later populate calls see the latest
      // data for the group.
      products = ServiceLocator.getInvoicePayment(productGroup);
   }
   
   @Override
   public final WindowDescription createDataSource()
   {
      return new WindowDescription(43);
   }
   

}
