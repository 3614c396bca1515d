package eu.pelravex.mobilebanking.ui;

import android.os.CountDownTimer;

/**
 * A countdown that ticks every 100 ms without doing anything and, when the given duration runs
 * out, tells its splash screen to open the start screen.
 */
final class SplashTimer extends CountDownTimer {
  final eSplashScreen screen;

  SplashTimer(eSplashScreen screen, long duration) {
    super(duration, 100);
    this.screen = screen;
  }

  @Override
  public final void onFinish() {
    screen.openStartScreen();
  }

  @Override
  public final void onTick(long millisUntilFinished) {
  }
}
