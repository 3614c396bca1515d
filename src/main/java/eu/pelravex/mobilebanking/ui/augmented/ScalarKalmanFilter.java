package eu.pelravex.mobilebanking.ui.augmented;

/**
 * filtr kalmana
 */

final class ScalarKalmanFilter {
	
	// q - szum procesu
	private float q = 0.00001f;
	// r - szum pomiaru
	private float r = 0.01f;
	// p - blad kowariancji
	private float p = 1.0f;
	// x - wartosc
	private float x = 0.0f;
	// k - wzmocnienie
	private float k;
	

	ScalarKalmanFilter() {
		
	}

  /**
   * Filtruje kolejny pomiar
   *
   * @param z zmierzona wartosc
   * @return przefiltrowana wartosc
   */
	public float filter(float z) {
		// The gain k falls as p shrinks; with q much smaller than r the filter settles to a slowly
		// changing estimate that trusts each new reading little.
		k = (p + q) / (p + q + r);
		p = (r * (p + q)) / (r + p + q);

		// x starts at 0, so the first outputs are drawn up towards the real reading over several
		// calls.
		x += k * (z - x);

		return x;
	}
}
