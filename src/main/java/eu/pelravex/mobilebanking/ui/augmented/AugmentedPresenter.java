/*
 * Supplies map points for the augmented view. It keeps the package key passed in the bundle, sends
 * coordinates by writing them into that key and queueing it with stateManager, and stores the ML
 * table's items when data arrives. The fragment reads them through getMapObjects, which returns
 * null until then.
 */
package eu.pelravex.mobilebanking.ui.augmented;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.map.location.MapPointLayers;
import app.map.location.MapPointSpec;
import app.offline.PackageKey;
import app.offline.PackageRegistry;
import app.query.QueryCollection;

import eu.pelravex.mobilebanking.ui.bankingactivity.BankingController;
import menu.WindowDescription;

import java.util.List;

/**
 * AugmentedPresenter
 */

public final class AugmentedPresenter extends BankingController {
	//zlokalizowane punkty z mapy
	private List objects = null;
	
	/**
	 * Reused for every coordinate request; saveCoordinates overwrites its values each time.
	 */
	private PackageKey packageInfo;
	
	/**
	 * Konstruktor
	 * 
	 * @param args
	 *            the arguments parameters.
	 */
	public AugmentedPresenter(Bundle args) {
		super();
		packageInfo = (PackageKey) args.get("PKG_INFO");
		
		//wspolrzedne zapisujemy w packageInfo
		if(args.containsKey("LAT") && args.containsKey("LON")){
			// LAT and LON are int microdegrees; 52229676 becomes 52.229676.
			double latitude = args.getInt("LAT") / 1E6;
			double longitude = args.getInt("LON") / 1E6;
			
			saveCoordinates(longitude, latitude);
		}
	}

	@Override
	public final Intent createIntent(Context context) {
		return null;
	}
	
	@Override
	public final WindowDescription createDataSource() {
		return new WindowDescription(-3985);
	}
	/**
	 * Zapamietanie wspolrzednych
	 * 
	 * @param longitude dl geograficzna
	 * @param latitude szerokosc geograficzna
	 */

	public final void saveCoordinates(double longitude, double latitude) {
		// Longitude goes under MapPointLayers.ID and latitude under MapPointLayers.NAME before the
		// key is queued.
		packageInfo.putValue(MapPointLayers.ID, Double.valueOf(longitude));
		packageInfo.putValue(MapPointLayers.NAME, Double.valueOf(latitude));

		stateManager.enqueue(packageInfo);
	}

	@Override
	public final void onData(PackageRegistry layers) {
		if (layers.containsPackage("ML", null)) {
			
			// The copied items replace the previous list; without an ML package the old list
			// stays.
			objects = ((MapPointSpec) layers.getTable("ML", null, "MLI"))
					.copyItems();

		}
	}
	
	@Override
	public final void showForm(QueryCollection queryCollection) {
		
	}
	
	/**
	 * Pobranie listy zlokalizowanych punktow z mapy
	 * 
	 * @return lista punktow
	 */
	public final List getMapObjects() {
		return objects;
	}
}
