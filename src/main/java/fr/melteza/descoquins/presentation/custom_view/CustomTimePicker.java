/*
 * Shows a minutes-and-seconds picker made of two NumberPicker wheels, each ranging 0–59 with
 * zero-padded labels, and keeps its own minute and second fields alongside them. Code sets values
 * through setCurrentMinute and setCurrentSecond, which move the wheel and then fire the listener.
 * User scrolling goes through MinuteChangeListener and SecondChangeListener, which write the
 * fields and call notifyTimeChanged. Either way the listener receives both current values.
 */
package fr.melteza.descoquins.presentation.custom_view;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import fr.melteza.descoquins.R;

import java.util.Calendar;

public class CustomTimePicker extends FrameLayout {

    /**
     * Receives the current minutes and seconds after every change, whether the change was set in
     * code or scrolled by the user.
     */
    interface OnTimeChangedListener {

        void onTimeChanged(CustomTimePicker view, int minutes, int seconds);
    }

    public final static NumberPicker.Formatter twoDigitFormatter = new TwoDigitFormatter();

    private final NumberPicker minutePicker;
    private final NumberPicker secondPicker;

    /**
     * Package-private so the wheel listeners in this package can store the user's choice without
     * the setters, which would call setValue on the wheel again.
     */
    int minute = 0;
    int second = 0;

    private OnTimeChangedListener timeChangedListener;
    private static final OnTimeChangedListener noOpListener = new NoOpTimeChangedListener();

    public CustomTimePicker(Context context) {
        this(context, null);
    }

    public CustomTimePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot true makes this FrameLayout the parent, which lets the
        // findViewById calls below find both wheels.
        inflater.inflate(R.layout.time_picker_widget, this, true);

        this.minutePicker = this.findViewById(R.id.minute);
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);
        minutePicker.setFormatter(CustomTimePicker.twoDigitFormatter);
        minutePicker.setOnValueChangedListener(new MinuteChangeListener(this));

        this.secondPicker = this.findViewById(R.id.seconds);
        secondPicker.setMinValue(0);
        secondPicker.setMaxValue(59);
        secondPicker.setFormatter(CustomTimePicker.twoDigitFormatter);
        secondPicker.setOnValueChangedListener(new SecondChangeListener(this));

        final Calendar time = Calendar.getInstance();
        // The no-op listener must be installed before the two setters below, because each setter
        // calls the listener and would throw while the field is still null.
        this.setOnTimeChangedListener(CustomTimePicker.noOpListener);
        this.setCurrentMinute(time.get(Calendar.MINUTE));
        this.setCurrentSecond(time.get(Calendar.SECOND));

        // A view disabled through its attributes is disabled only on the FrameLayout itself;
        // calling the override pushes that state down to both wheels.
        if (!this.isEnabled()) {
            this.setEnabled(false);
        }
    }

    /**
     * The argument must not be null, because it is unboxed into an int field. The listener gets
     * the new minute with the second as it stands, so from 00:00, setting 5 and then 30 reports
     * (5, 0) and then (5, 30).
     */
    public void setCurrentMinute(Integer currentMinute) {
        this.minute = currentMinute;
        this.updateMinutes();
    }

    private void updateMinutes() {
        this.minutePicker.setValue(this.minute);
        this.timeChangedListener.onTimeChanged(this,this.getCurrentMinute(),this.getCurrentSeconds());
    }

    private void updateSeconds() {
        this.secondPicker.setValue(this.second);
        this.timeChangedListener.onTimeChanged(this,this.getCurrentMinute(),this.getCurrentSeconds());
    }

    public Integer getCurrentMinute() {
        return this.minute;
    }

    public void setCurrentSecond(Integer currentSecond) {
        this.second = currentSecond;
        this.updateSeconds();
    }


    public Integer getCurrentSeconds() {
        return this.second;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        this.minutePicker.setEnabled(enabled);
        this.secondPicker.setEnabled(enabled);
    }

    public void setOnTimeChangedListener(OnTimeChangedListener onTimeChangedListener) {
        this.timeChangedListener = onTimeChangedListener;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        return new SavedState(superState, this.minute, this.second);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state came from onSaveInstanceState above. Restoring goes through
        // the public setters, so the listener fires twice, once for each field.
        final SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        this.setCurrentMinute(ss.getMinute());
        this.setCurrentSecond(ss.getSecond());
    }

    static class SavedState extends View.BaseSavedState {
        private final int minute;
        private final int second;
        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

        private SavedState(Parcelable superState, int minute, int second) {
            super(superState);
            this.minute = minute;
            this.second = second;
        }

        SavedState(Parcel in) {
            super(in);
            this.minute = in.readInt();
            this.second = in.readInt();
        }

        int getMinute() {
            return this.minute;
        }

        int getSecond() {
            return this.second;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here (parent state, then minute, then second) must match the reads in the
            // Parcel constructor.
            super.writeToParcel(dest, flags);
            dest.writeInt(this.minute);
            dest.writeInt(this.second);
        }
    }

    /**
     * Called by the wheel listeners after they have already written the field, so unlike the
     * setters it leaves the wheels alone.
     */
    final void notifyTimeChanged() {
        this.timeChangedListener.onTimeChanged(
                this,
                this.getCurrentMinute(),
                this.getCurrentSeconds()
        );
    }
}
