/*
 * Lists found places as PlaceDistance rows that fade in. A tap opens the place's detail window, id
 * 3334, with the item under "PARAMETR". A long press offers one context entry, id 1, which asks
 * the MapObjectsListItems controller to show the place on the map and then sends a finish message
 * to close this list. Launch and close errors are reported with codes 97 and 5702.
 */
package eu.pelravex.mobilebanking.ui.maps;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;

import app.locations.PlaceDistance;
import app.resources.AnimationIds;
import app.resources.StringIds;
import app.util.ResourceHelper;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.list.eMobileBankingList;

public class eGoogleMapsObjectsList extends eMobileBankingList
{
  @Override
protected final void onStateChanged(BuildReason reason)
  {
    super.onStateChanged(reason);
    setTitle(StringIds.IDS_MAPS_OBJECT_LIST_TITLE);

    LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(this, AnimationIds.layout_fade_in);
    getListView().setLayoutAnimation(animation);
  }

  @Override
  public final int getWindowId()
  {
    // Window id of this list.
    return 30;    
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id)
  {
    // Rows hold PlaceDistance items, so the clicked row's item is passed on as the detail window's
    // parameter.
    PlaceDistance item = (PlaceDistance) parent.getItemAtPosition(position);

    try
    {
      eWindowManager.WindowLauncherBuilder builder = eWindowManager.newBuilder(3334);
      builder.withObject("PARAMETR", item);
      builder.start();
    }
    catch (Exception e)
    {
      ErrorReporter.showError(e, 97);
    }
  }

  @Override
  public boolean onContextItemSelected(MenuItem item)
  {
    super.onContextItemSelected(item);
    int menuItemIdx = getSelectedPosition();
    PlaceDistance currentItem = (PlaceDistance) getListAdapter().getItem(menuItemIdx);
    switch (item.getItemId())
    {
      case 1:
        MapObjectsListItems controller = (MapObjectsListItems) getListController();
        // Sent before the finish message, so the controller receives the place while this list is
        // still open.
        controller.showObjectOnMap(currentItem);
        try
        {
          getListController().sendMessage(new FinishWindowMessage(CloseReason.Not_Defined));
        }
        catch (Exception e)
        {
          ErrorReporter.showError(e, 5702);
        }
        break;
      default:
        break;
    }
    // Returns true for every item id, including unknown ones, so the selection always counts as
    // handled.
    return true;
  }

  @Override
  public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
  {
    super.onCreateContextMenu(menu, v, menuInfo);
    AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
    // Position of the long-pressed row; its place name becomes the menu title. The single entry
    // uses id 1, which onContextItemSelected matches.
    int menuItemIdx = info.position;
    PlaceDistance currentItem = (PlaceDistance) getListAdapter().getItem(menuItemIdx);
    menu.setHeaderTitle(currentItem.getPlace().getName());
    menu.add(0, 1, 0, ResourceHelper.getContextString(this, StringIds.IDS_MAPS_OBJECT_DETAILS_SHOW_MAP));
  }
}
