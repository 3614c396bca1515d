package eu.pelravex.base.mobilebanking.ui.base.form.items.timepicker;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Parcelable state that holds only hour and minute, written after the parent view state.
 */
class TimePicker$SavedState extends View.BaseSavedState {
    private final int hour;
    private final int minute;

    private TimePicker$SavedState(Parcelable superState, int hour, int minute) {
        super(superState);
        this.hour = hour;
        this.minute = minute;
    }

    /**
     * The byte argument is ignored; this constructor only passes the values on to the private one.
     */
    TimePicker$SavedState(Parcelable superState, int hour, int minute, byte unused) {
        this(superState, hour, minute);
    }

    public final int getHour() {
        return this.hour;
    }

    public final int getMinute() {
        return this.minute;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.hour);
        dest.writeInt(this.minute);
    }
}
