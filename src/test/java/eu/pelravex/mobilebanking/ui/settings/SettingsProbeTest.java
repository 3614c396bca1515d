package eu.pelravex.mobilebanking.ui.settings;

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

@RunWith(RobolectricTestRunner.class)
public class SettingsProbeTest {
	@Before
	public void signIn() {
		TestBank.start();
		SignIn.jonas();
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	@Test
	public void probe() {
		int[] ids = { -56, -3999, -3997, -3947, 201, -119, 149, -167, 265, 189, -1501, 181, -93, 222, 247, 252, 262, 256, -3988, -3987, 168, 169, 54, 55 };
		for (int id : ids) {
			try {
				eWindowManager.WindowLauncherBuilder b = eWindowManager.newBuilder(id);
				Activity a;
				if (app.util2.WindowActivityStarter.getActivityStarter(Integer.toString(id)) != null) {
					a = Screens.open(b);
				} else {
					a = Screens.launch(b);
				}
				Screens.settle();
				Object f = a instanceof eu.pelravex.base.mobilebanking.ui.MobileBankingFragmentActivity ? Screens.fragment(a) : null;
				System.out.println("WIN " + id + " " + a.getClass().getSimpleName() + " " + (f == null ? null : f.getClass().getName()) + " :: " + texts(a.getWindow().getDecorView()));
			} catch (Throwable t) {
				System.out.println("WIN " + id + " FAILED " + t);
				StackTraceElement[] st = t.getStackTrace();
				for (int i = 0; i < Math.min(8, st.length); i++) System.out.println("    " + st[i]);
				Throwable c = t.getCause();
				while (c != null) { System.out.println("  cause " + c); st = c.getStackTrace(); for (int i = 0; i < Math.min(6, st.length); i++) System.out.println("    " + st[i]); c = c.getCause(); }
			}
		}
	}

	static String texts(android.view.View v) {
		if (v.getVisibility() != android.view.View.VISIBLE) return "";
		if (v instanceof android.widget.TextView) { CharSequence t = ((android.widget.TextView) v).getText(); return t.length() == 0 ? "" : t + "|"; }
		StringBuilder b = new StringBuilder();
		if (v instanceof android.view.ViewGroup) {
			android.view.ViewGroup g = (android.view.ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) b.append(texts(g.getChildAt(i)));
		}
		return b.toString();
	}
}
