/*
 * Handles a failed authorised post on the deposit list. When the answer's status code is 7 and it
 * carries a CO entry, it opens a choice window with the coupon's order and its info items, shown
 * as a normal dialog.
 */
package app.deposit3;

import app.postprocess.AuthPostHandler;
import app.query.QueryContext;

import coupon.CouponItem;
import coupon.CouponSection;

import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.mobilebanking.ui.choiceobject.ChoiceObjectMode;
import eu.pelravex.mobilebanking.ui.choiceobject.ChoiceObjectStyle;

import java.util.List;

class DepositChoiceHandler extends AuthPostHandler {
  final DepositListScreen listScreen;

  /**
   * The list screen is kept to open windows from, and the controller goes to the base handler.
   */
  public DepositChoiceHandler(DepositListScreen screen, WindowController controller) {
    super(controller);
    listScreen = screen;
  }

  @Override
  public void onVirtual(QueryContext context) {
    // Any other status code falls through and nothing is done.
    switch (context.getHandler().getStatusCode())
    {
      case 7:
      if (context.hasEntry("CO"))
      {
        CouponSection coupon = (CouponSection)context.createRequest("CO", null);
        CouponItem order = coupon.getOrder();
        // The info items are copied before being handed to the window.
        List info = coupon.getInfo().copyItems();
        WindowLauncherBuilder builder = eWindowManager.newBuilder(-163);
        builder.withObject("CHOICE_OBJECT_INFO", order);
        builder.withObject("CHOICE_OBJECT_ITEMS", info);
        builder.withObject("CHOICE_DIALOG_TYPE", ChoiceObjectStyle.Normal);
        builder.withObject("SHOW_MESSAGE_MODE", ChoiceObjectMode.DIALOG);
        // A failure to open it is reported with code 104202; the window's result goes to the
        // list's view (eDepositList), which asks for the deposits again.
        listScreen.launchWindowForResult(builder, 104202);
      }
      break;
    }
  }


}
