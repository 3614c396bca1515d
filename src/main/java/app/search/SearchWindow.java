/*
 * Fragment for the search filter window 189, whose controller is a SearchFilterWindow.
 * performAction turns the posted fields into an XML string and a document through xmlBinder and
 * passes them to applyFilter, unless a pending message dialog must be shown first.
 * onActivityResult relays a chosen CONTROL_ID and CONTROL_LIST back with result code 1000 and
 * closes the window.
 */
package app.search;

import android.content.Intent;
import android.os.Bundle;

import app.form.actions.PostData;
import app.form.dynamic.DynamicFormFragment;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.system.exceptions.ErrorReporter;

import org.w3c.dom.Document;

public class SearchWindow extends DynamicFormFragment {
  
  @Override
  public final void onResultReceived(int windowID, int result, Intent data) {
    super.onResultReceived(windowID, result, data);
  }
  
  @Override
  public final void performAction(PostData postData) {
    try {
      // A non-null dialog is shown instead of filtering, so the filter runs only when no dialog is
      // returned.
      final MessageDialog dialog = getFirstSelectedValue();
      if (dialog == null) {
        String[] elements = postData.getPostFields();
        String parameters = xmlBinder.toXml(elements);
        Document document = xmlBinder.toDocument();
        ((SearchFilterWindow) super.getController()).applyFilter(parameters, document);
      } else {
        dialog.show(this);
      }
    } catch (Exception e) {
      /** Kod bledu: Blad podczas wywolywania akcji.*/
      ErrorReporter.showError(e, 5459);
    }
  }
  
  @Override
  protected final BaseController createController(Bundle parameters) {
    return new SearchFilterWindow(parameters);
  }
  
  @Override
  public final BaseController getController() {

    // The cast makes a controller of any other type fail here, at the call, rather than later.
    return (SearchFilterWindow) super.getController();
  }
  
  @Override
  public final int getWindowId() {
    return 189;
  }

  @Override
  public void onActivityResult(int windowId, int resultCode, Intent intent) {
    // pass the selected control back to the caller and close
    if (intent != null && intent.hasExtra("CONTROL_ID")) {
        // Results without CONTROL_ID are ignored entirely, and the parent handler is not called.
        Intent dataHolder = new Intent();
        String id = intent.getStringExtra("CONTROL_ID");
        String lista = intent.getStringExtra("CONTROL_LIST");
        intent.getStringExtra("CONTROL_ID");

        dataHolder.putExtra("CONTROL_ID", id);
        dataHolder.putExtra("CONTROL_LIST", lista);

        // The result is set before the controller closes the window.
        setResult(1000, dataHolder);
        ((SearchFilterWindow) super.getController()).closeWithReason(CloseReason.Closed_By_Developer);
    }
  }
  
  @Override
  public final WindowController getWindowController() {
    return (SearchFilterWindow) super.getController();
  }
}
