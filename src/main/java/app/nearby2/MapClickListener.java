/*
 * Click handler for a row's point image that asks the row's presenter to show that row's record on
 * the map.
 */
package app.nearby2;

import android.view.View;

final class MapClickListener implements View.OnClickListener {
    
    final NearestObjectItem row;
    
    MapClickListener(NearestObjectItem row) {
        this.row = row;
    }
    
    @Override
    public final void onClick(View v) {
        
        row.presenter.showOnMap(row.item.getId());
    }
}
