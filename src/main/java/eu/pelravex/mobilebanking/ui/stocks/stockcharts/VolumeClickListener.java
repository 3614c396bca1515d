/*
 * Toggles the volume display: the new state is the opposite of the shared grid flag, applied to
 * the chart and stored back. Turning it on also sets the controller's title to the symbol.
 */
package eu.pelravex.mobilebanking.ui.stocks.stockcharts;

import android.view.View;

import eu.pelravex.base.system.exceptions.ErrorReporter;

final class VolumeClickListener implements View.OnClickListener {
	final ChartHolder holder;

	VolumeClickListener(ChartHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		try {
			holder.volumeVisible = !holder.listController.isGridVisible();
			holder.candleView.setVolumeVisible(holder.volumeVisible);
			holder.listController.setGridVisible(holder.volumeVisible);
			if (holder.volumeVisible) {
				String id = holder.chartData.getSymbol();
				holder.listController.setTitle(id);
			}
			holder.updateVolumeIcon();
		} catch (Exception e) {
			ErrorReporter.showError(e, 1377);
		}
	}
}
