/*
 * Serializable record holding one angle per row, a selected index and a finished flag.
 * CircleAdapter shares it with every row, and eCircleGallery saves and restores it with its
 * instance state.
 */
package eu.pelravex.ui.group;

import java.io.Serializable;

public final class CircleState implements Serializable {
    private boolean finished;
    private float[] angles;
    private int selection;

    public final float getAngle(int index) {
        // index must lie between 0 and size-1 from the constructor. Any other value throws
        // ArrayIndexOutOfBoundsException.
        return this.angles[index];
    }

    public final void setAngle(int index, float angle) {
        this.angles[index] = angle;
    }

    public final boolean isFinished() {
        return this.finished;
    }

    public final int getSelection() {
        return this.selection;
    }

    public final void setSelection(int selection) {
        this.selection = selection;
    }

    public final void markFinished() {
        // The flag only goes from false to true, and no method clears it.
        this.finished = true;
    }

    public CircleState(int size) {
        super();
        this.selection = 0;
        this.finished = false;
        this.angles = new float[size];
        for (int i = 0; i < size; i++) {
            this.angles[i] = 0.0f;
        }
    }
}
