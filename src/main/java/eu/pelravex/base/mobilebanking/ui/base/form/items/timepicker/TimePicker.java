/*
 * Compound view with three number wheels for hour, minute and second, built from an inflated
 * layout. Each wheel's change listener writes its value into the package fields and fires the
 * OnTimeChangedListener, and the setters fire it too, so the listener gets all three values
 * together. The wheels start at the current time, and the saved state holds the hour and minute.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items.timepicker;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import android.os.Parcel;
import android.view.View;

public class TimePicker extends FrameLayout {
	/**
	 * Shared no-op, so the listener is non-null before setListener; notifyListener calls it
	 * without a null check, so null must not be passed later.
	 */
	private static final OnTimeChangedListener defaultListener = new NoOpTimeChangedListener();
	public static final NumberPicker.Formatter formatter = new TwoDigitFormatter();
	private final NumberPicker hourPicker;
	private final NumberPicker minutePicker;
	private final NumberPicker secondPicker;
	/**
	 * Package-visible so the wheel listeners can write them; they mirror the wheels' values.
	 */
	int hour = 0;
	int minute = 0;
	int second = 0;
	private OnTimeChangedListener listener;

	public TimePicker(Context context) {
		this(context, null);
	}

	public TimePicker(Context context, AttributeSet attr) {
		this(context, attr, 0);
	}

	public TimePicker(Context context, AttributeSet attr, int defStyle) {
		super(context, attr, defStyle);
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(LayoutIds.time_picker_widget, this, true);

		// Each wheel must exist in the inflated layout under its id.
		hourPicker = (NumberPicker) findViewById(ViewIds.hour);
		hourPicker.setOnValueChangedListener(new HourChangeListener(this));

		minutePicker = (NumberPicker) findViewById(ViewIds.minute);
		minutePicker.setMinValue(0);
		minutePicker.setMaxValue(59);
		minutePicker.setFormatter(formatter);
		minutePicker.setOnValueChangedListener(new MinuteChangeListener(this));

		secondPicker = (NumberPicker) findViewById(ViewIds.seconds);
		secondPicker.setMinValue(0);
		secondPicker.setMaxValue(59);
		secondPicker.setFormatter(formatter);
		secondPicker.setOnValueChangedListener(new SecondChangeListener(this));

		// Ranges are set before the setters below, because NumberPicker keeps setValue within its
		// current range.
		hourPicker.setMinValue(0);
		hourPicker.setMaxValue(23);
		hourPicker.setFormatter(formatter);

		Calendar cal = Calendar.getInstance();
		// The listener is assigned before the setters, which call it at once.
		listener = defaultListener;
		setHour(Integer.valueOf(cal.get(Calendar.HOUR_OF_DAY)));
		setMinute(Integer.valueOf(cal.get(Calendar.MINUTE)));
		setSecond(Integer.valueOf(cal.get(Calendar.SECOND)));

		// Passes a disabled state from the attributes on to the hour and minute wheels through the
		// overridden setEnabled.
		if (!isEnabled()) {
			setEnabled(false);
		}
	}

	final void notifyListener() {
		listener.onTimeChanged(Integer.valueOf(hour), Integer.valueOf(minute), Integer.valueOf(second));
	}

	public final Integer getHour() {
		return Integer.valueOf(hour);
	}

	public final void setListener(OnTimeChangedListener l) {
		listener = l;
	}

	/**
	 * Moves the hour wheel and notifies the listener; the minute and second setters do the same
	 * through a direct listener call.
	 */
	public final void setHour(Integer hour) {
		this.hour = hour.intValue();
		this.hourPicker.setValue(this.hour);
		notifyListener();
	}

	public final Integer getMinute() {
		return Integer.valueOf(minute);
	}

	public final void setMinute(Integer minute) {
		this.minute = minute.intValue();
		this.minutePicker.setValue(this.minute);
		listener.onTimeChanged(Integer.valueOf(hour), Integer.valueOf(minute), Integer.valueOf(second));
	}

	public final Integer getSecond() {
		return Integer.valueOf(second);
	}

	public final void setSecond(Integer second) {
		this.second = second.intValue();
		this.secondPicker.setValue(this.second);
		listener.onTimeChanged(Integer.valueOf(hour), Integer.valueOf(minute), Integer.valueOf(second));
	}

	@Override
	public int getBaseline() {
		return this.hourPicker.getBaseline();
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		TimePicker.SavedState ss = (TimePicker.SavedState) state;
		super.onRestoreInstanceState(ss.getSuperState());
		setHour(Integer.valueOf(ss.getHour()));
		setMinute(Integer.valueOf(ss.getMinute()));
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();
		// The byte argument only selects the package-visible constructor.
		return new TimePicker.SavedState(superState, this.hour, this.minute, (byte) 0);
	}

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        this.minutePicker.setEnabled(enabled);
        this.hourPicker.setEnabled(enabled);
    }

	/**
	 * Parcelable state: the superclass state followed by hour and minute as two ints, read back in
	 * the same order by the Parcel constructor.
	 */
	static class SavedState extends View.BaseSavedState {
	    private final int hour;
	    private final int minute;

	    private SavedState(Parcelable superState, int hour, int minute) {
	        super(superState);
	        this.hour = hour;
	        this.minute = minute;
	    }

	    SavedState(Parcelable superState, int hour, int minute, byte unused) {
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

	    private SavedState(Parcel in) {
	        super(in);
	        this.hour = in.readInt();
	        this.minute = in.readInt();
	    }

	    /**
	     * Required by the Parcelable contract to rebuild instances from a Parcel.
	     */
	    public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
	        @Override
	        public SavedState createFromParcel(Parcel in) {
	            return new SavedState(in);
	        }

	        @Override
	        public SavedState[] newArray(int size) {
	            return new SavedState[size];
	        }
	    };
	}
}
