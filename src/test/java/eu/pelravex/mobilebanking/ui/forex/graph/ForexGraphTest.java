package eu.pelravex.mobilebanking.ui.forex.graph;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import eu.pelravex.base.system.eWindowManager;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.TestBank;

/** The rate chart (window -124) draws a pair's rates of the last day, hour by hour. */
@RunWith(RobolectricTestRunner.class)
public class ForexGraphTest {
	@Before
	public void startBank() {
		TestBank.start();
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	@Test
	public void chartsThePairsRatesOfTheLastDay() {
		SignIn.jonas();
		// PARAMETR names the pair to chart.
		Activity chart = Screens.launch(eWindowManager.newBuilder(-124).withString("PARAMETR", "EUR/GBP"));
		ForexGraphModel model = ((ForexGraphActivity) Screens.fragment(chart)).getModel();
		// The rates stay null until the bank's answer arrives.
		Screens.waitFor("the pair's rates", () -> model.getRates() != null);
		// One rate for each hour of the last day.
		assertEquals(24, model.getRates().size());
		assertEquals(3600, model.getPairInfo().getCount());
		assertEquals(4, model.getChartSettings().getSteps());
	}
}
