/*
 * Search filter controller for window 189. The constructor reads the control list and an optional
 * result-list controller id from the bundle. applyFilter then takes one of two paths: it pushes
 * the filter values and document into that result list and closes with RESULT_OK, or, when no
 * result list is held, opens a filter window for request 123 that carries defaults serialised from
 * the document.
 */
package app.search;

import android.app.Activity;
import android.os.Bundle;

import app.form.dynamic.FormRequestBase;
import app.util.XmlUtils;
import menu.WindowDescription;

import codec.DelimitedList;

import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;
import eu.pelravex.base.mobilebanking.ui.base.BaseFragment;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.ControllerHolder;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.mobilebanking.ui.dynamicform.templates.searchengine.resultlist.SearchResultListModel;

import org.w3c.dom.Document;

public final class SearchFilterWindow extends FormRequestBase {
  
  final DelimitedList controlModel;
  final String controlList;
  int filterId;
  private SearchResultListModel resultListHandler;
  
  public SearchFilterWindow(Bundle reasonStateObject) {
    super(reasonStateObject);

    controlList = reasonStateObject.getString("CONTROL_LIST");
    controlModel = new DelimitedList(controlList);
    // -1 is the default when FILTER_LIST is absent, and then no result list is looked up.
    filterId = reasonStateObject.getInt("FILTER_LIST", -1);
    if (filterId != -1) {
      try {
        // A failed lookup or a controller of another type only prints the stack trace.
        // resultListHandler then stays null, so applyFilter takes the launch branch.
        resultListHandler = (SearchResultListModel) ControllerHolder.getInstance().getController(filterId);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    
  }
  
  public final void applyFilter(String values, Document document) {
    if (resultListHandler != null) {
      resultListHandler.applyFilterAndDocument(values, document);
      // The window closes after the filter is applied. RESULT_OK is set only when the activity
      // context is a BaseFragment.
      closeWithReason(CloseReason.Closed_By_Developer);
      
      ActivityContext ctx = this.getActivityContext();
      if (ctx instanceof BaseFragment){
        ((BaseFragment)ctx).setResult(Activity.RESULT_OK, null);
      }
            
    } else {
      // no result list to filter: open the filter form
      String defaults = XmlUtils.toXmlString(document);
      // Both the posted values and the document's XML defaults are sent, with PARAMETR_SECOND set
      // to false and the same control list passed on.
      WindowLauncherBuilder builder = eWindowManager.newBuilder(-1501);
      builder.withBoolean("PARAMETR_SECOND", false)
          .withObject("PARAMETR", this.primaryParam)
          .withString("CONTROL_LIST", controlList)
          .withObject("FILTER_DEFAULT_VALUES", (Object) defaults)
          .withObject("FILTER_VALUES", (Object) values);
      
      launchWindowForResult(builder, 123);
    }
  }
  
  @Override
  public final WindowDescription getWindowDescription() {
    return new WindowDescription(189,  this.primaryParam);
  }
}
