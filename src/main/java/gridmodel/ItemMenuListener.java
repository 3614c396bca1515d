/*
 * Callbacks a row gets for its context menu, clicks and menu selections; BaseListItem implements
 * each one as a no-op.
 */
package gridmodel;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

public interface ItemMenuListener {

	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo);

	public void onItemClick(AdapterView<?> parent, View v, int position, long id);

	public boolean onContextItemSelected(MenuItem item);

}
