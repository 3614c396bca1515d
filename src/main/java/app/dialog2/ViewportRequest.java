/*
 * Builds the MM marker query for a map region. The region is widened by 30% of its spans on each
 * side, and a search scale index is derived from the map width. The query goes to the owner's
 * state manager with a progress total of one, so MapActivity.onResponse can recognise it and keep
 * the widened region.
 */
package app.dialog2;

import android.location.Location;

import app.util.ConnectionState;
import app.map.marker.MapMarkerLayers;
import app.offline.PackageKey;
import app.query.QueryCollection;

final class ViewportRequest extends QueryCollection {

	final MapActivity owner;

	/**
	 * Zapamiêtany obszar
	 */
	MapRegion viewport;



	/**
	 * Konstraktor
	 * @param pActivity Mapa
	 * @param v Obszar, który bêdzie zapamiêtywany
	 */
	public ViewportRequest(MapActivity pActivity, MapRegion v)
	{
		owner = pActivity;
		viewport = v;
		double north = viewport.north;
		double west = viewport.west;
		double south = viewport.south;
		double east = viewport.east;

		//powiêkszanie obszaru o 30%
		east += viewport.latSpan * 0.3;
		west -= viewport.latSpan * 0.3;
		north += viewport.lngSpan * 0.3;
		south -= viewport.lngSpan * 0.3;

		// The widening is written back into v itself, so the caller's region object changes as
		// well.
		viewport.north = north;
		viewport.west = west;
		viewport.south = south;
		viewport.east = east;

		//ograniczenie prostok¹ta
		float[] result = new float[1];
		float[] result1 = new float[1];
		float[] result2 = new float[1];

		int width = viewport.owner.getMapView().getWidth();
		Location.distanceBetween(viewport.north, viewport.west, viewport.south,
				viewport.east, result);

		Location.distanceBetween(viewport.north, viewport.west, viewport.south,
				viewport.west, result1);

		Location.distanceBetween(viewport.north, viewport.west, viewport.north,
				viewport.east, result2);

		int[] wartosci = new int[] { 100, 200, 400, 800, 1600, 3200, 6400,
				18000, 36000, 72000, 120000, 240000, 480000, 960000 };

		// Metres along the top edge per pixel, times the pixel size of 48 dp from dpToPx, gives
		// the ground span of one 48 dp cell. Example: a 4800 m edge on a 1080 px map is about 4.44
		// m per pixel; if dpToPx(48) returned 144, skalaWys is 640 and the loop picks index 3,
		// whose value is 800.
		double skalaWys = (double) (result2[0] / width);
		int skala = (int) ConnectionState.dpToPx(48);
		skalaWys *= skala;

		boolean nFound = false;
		int nIndex = 0;
		if (skalaWys < 100)
		{
			//bardzo dok³adne ograniczenie
			nIndex = 0;
			nFound = true;
		}

		if (!nFound)
		{
			boolean found = false;
			for (int i = 0; i < wartosci.length; i++)
			{
				//dopasowanie wielkoœci wyszukiwania
				if (skalaWys <= wartosci[i])
				{
					nIndex = i;
					found = true;
					break;
				}
			}

			if (!found)
			{
				// Values above the last entry, 960000, get index 14, one past the table's last
				// index 13.
				nIndex = 14;
			}
		}

		// The query carries the widened west, north, east and south bounds under ID, NAME, ADDRESS
		// and PHONE, then the scale index, LATITUDE false and the owner's two filters.
		PackageKey da = new PackageKey("MM");
		da.putValue(MapMarkerLayers.ID, Double.valueOf(west)); //zachód
		da.putValue(MapMarkerLayers.NAME, Double.valueOf(north)); //pó³noc
		da
				.putValue(MapMarkerLayers.ADDRESS, Double.valueOf(east)); //wschód
		da.putValue(MapMarkerLayers.PHONE, Double.valueOf(south)); //po³udnie
		da.putValue(MapMarkerLayers.VISIBLE, Integer.valueOf(nIndex));
		da.putValue(MapMarkerLayers.LATITUDE, Boolean.valueOf(false));
		da.putValue(MapMarkerLayers.LONGITUDE, owner.clientData);
		da.putValue(MapMarkerLayers.ZOOM_LEVEL, owner.clientInfo);

		insertItem(da);
		setListenerOnly(owner.stateManager);
		setProgressTotal(1);

	}


}
