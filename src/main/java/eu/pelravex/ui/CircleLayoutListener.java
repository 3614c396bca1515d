/*
 * On each global layout pass of the view tree, calls layoutCircle on the wrapped eCircleView.
 */
package eu.pelravex.ui;

import android.view.ViewTreeObserver;

final class CircleLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final eCircleView view;

    CircleLayoutListener(eCircleView view1) {
        view = view1;
    }

    @Override
    public final void onGlobalLayout() {
        view.layoutCircle();
    }
}
