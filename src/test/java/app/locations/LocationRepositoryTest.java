package app.locations;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The branches and ATMs the offline map shows come from the app's places files; on an English
 * device with English the app's only language, their names and texts are the English ones.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationRepositoryTest {
	@Test
	public void readsThePlacesInTheirLanguage() {
		// Set before the repository is made and loads, so the English texts are the ones read.
		Locale.setDefault(Locale.ENGLISH);
		LocationRepository places = new LocationRepository();
		places.loadFromAssets(RuntimeEnvironment.getApplication(), "places");

		assertEquals(3, places.getBanks().size());
		// One place each in these two categories, alongside the 3 banks.
		assertEquals(1, places.getBrokerageHouses().size());
		assertEquals(1, places.getPromotionPoints().size());
		// The lists hold plain objects; the places in them are PlaceInfo.
		PlaceInfo branch = (PlaceInfo) places.getBanks().get(0);
		assertEquals("City Centre Branch", branch.getName());
		assertEquals("Marszalkowska 104, 00-017 Warsaw", branch.getAddress());
		assertEquals("Branch with a cash desk", branch.getInfo());
		assertEquals("Currency exchange and safe deposit boxes.", branch.getDescription());
		assertEquals("ATM Central Station", ((PlaceInfo) places.getCashPoints().get(0)).getName());
	}
}
