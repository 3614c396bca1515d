/*
 * Click handler for a row's route image that asks the row's presenter to find a route to that
 * row's record.
 */
package app.nearby2;

import android.view.View;

final class RouteClickListener implements View.OnClickListener {
    
    final NearestObjectItem row;
    
    RouteClickListener(NearestObjectItem row) {
        this.row = row;
    }
    
    @Override
    public final void onClick(View v) {
        
        row.presenter.showRoute(row.item.getId());
    }
}
