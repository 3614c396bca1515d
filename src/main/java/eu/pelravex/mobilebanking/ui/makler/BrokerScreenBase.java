/*
 * Base page for broker screens that makes each subclass report isSearchEmpty, which
 * BrokerAccountScreen.onActivityResult reads.
 */
package eu.pelravex.mobilebanking.ui.makler;

import android.os.Bundle;

import eu.pelravex.mobilebanking.ui.list.PagedListPage;

public abstract class BrokerScreenBase extends PagedListPage {
   public BrokerScreenBase(Bundle previousScreenResultData) {
      super(previousScreenResultData);
   }

   @Override
   public abstract boolean isSearchEmpty();
}
