/*
 * Form with window id 0 that adds nothing else to eMobileBankingForm.
 */
package eu.pelravex.mobilebanking.ui.onlinemap;

import eu.pelravex.mobilebanking.ui.form.eMobileBankingForm;

public class eSearchPointsForm extends eMobileBankingForm
{
   public eSearchPointsForm()
   {

   }

   @Override
   public final int getWindowId()
   {
      return 0;
   }
}
