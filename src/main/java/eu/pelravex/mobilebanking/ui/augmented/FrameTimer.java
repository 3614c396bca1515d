package eu.pelravex.mobilebanking.ui.augmented;

/**
 * Licznik klatek
 */
final class FrameTimer {
	private long lastTimeMillis;
	private float smoothingFactor;
	private float accumulator;
	private float frameSeconds;
	private long elapsedMillis;
	final AugmentedFragment activity;

	/**
	 * Konstruktor
	 * 
	 * @param activity
	 *            {@link AugmentedFragment}
	 */
	public FrameTimer(AugmentedFragment activity) {
		this.activity = activity;
		this.smoothingFactor = 0.01f;
		this.accumulator = 0.0f;
		this.frameSeconds = 0.0f;
		this.lastTimeMillis = System.currentTimeMillis();
	}

	/**
	 * Wspolczynnik wygladzania odczytow sensorow
	 * 
	 * @return wspolczynnik wygladzania
	 */
	public final float getSmoothingFactor() {
		return smoothingFactor;
	}

	/**
	 * Aktualizuje czas klatki i wspolczynnik wygladzania
	 */
	public final void tick() {
		// sekundy zmiennoprzecinkowe
		try {
			long currentTimeMillis = System.currentTimeMillis();
			// Wall-clock time, so a clock change can produce a negative or very large interval.
			elapsedMillis = currentTimeMillis - lastTimeMillis;
			lastTimeMillis = currentTimeMillis;
			frameSeconds = elapsedMillis / 1000.0f;

			// Wygladzanie wektora (liczone dla 15 klatek na sekunde)
			double ratio = frameSeconds / 0.06666667014360428;
			smoothingFactor = (float) ((ratio > 1.0 ? 1.0 : ratio) * 0.1) + 0.01f;

			// The cap is applied after the smoothing factor, so it only limits the redraw
			// accumulator after a long pause.
			if (frameSeconds > 0.5f) frameSeconds = 0.5f;

			// przerysuj, gdy uplynelo ponad 0,025 sek
			accumulator += frameSeconds;
			while (accumulator > 0.025f) {
				// This subtracts the whole accumulator, so the loop redraws at most once per tick.
				accumulator -= (accumulator / 0.025f) * 0.025f;
				activity.overlayView.invalidate();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
