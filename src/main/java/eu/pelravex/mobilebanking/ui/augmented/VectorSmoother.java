package eu.pelravex.mobilebanking.ui.augmented;

/**
 * klasa z wygladzeniem odczytow wektorowych
 */

final class VectorSmoother {
	
	/**
	 * filtr kalmana dla wygladzenia
	 */
	
	private ScalarKalmanFilter smoothFilterX = new ScalarKalmanFilter();
	private ScalarKalmanFilter smoothFilterY = new ScalarKalmanFilter();
	private ScalarKalmanFilter smoothFilterZ = new ScalarKalmanFilter();
	
	
	/**
	 * wygladzenia
	 */
	public float[] smoothed = new float[4];

	public VectorSmoother() {

	}

	/**
	 * Filtruje wektor i miesza go z poprzednia wygladzona wartoscia
	 *
	 * @param vector wektor wejsciowy (modyfikowany)
	 * @param alpha wspolczynnik wygladzania
	 */
	public final void smooth(float[] vector, float alpha) {
	
		// On the first call, or when the input is longer, the buffer is seeded with the raw input
		// so blending does not start from zero.
		if (smoothed == null || smoothed.length < vector.length) {
	        smoothed = new float[vector.length];
	        for (int i=0; i<vector.length; i++) {
	        	smoothed[i] = vector[i];
	        }
	    }
	    // Only the first three components are Kalman-filtered; any further ones are only blended.
	    vector[0] = smoothFilterX.filter(vector[0]);
		vector[1] = smoothFilterY.filter(vector[1]);
		vector[2] = smoothFilterZ.filter(vector[2]);

	    for (int i=0; i<vector.length; i++) {
	      // An exponential blend: alpha 0.11 keeps 89% of the previous smoothed value.
	      smoothed[i] = vector[i] * alpha + (1-alpha) * smoothed[i];
	    }
	}
}
