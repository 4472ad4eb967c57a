/*
 * Copies a user's scroll on the minute wheel into the owning CustomTimePicker's minute field, then
 * notifies that picker's time listener with both current values.
 */
package fr.melteza.descoquins.presentation.custom_view;

import android.widget.NumberPicker;

class MinuteChangeListener implements NumberPicker.OnValueChangeListener {
    final CustomTimePicker picker;

    MinuteChangeListener(CustomTimePicker customTimePicker) {
        this.picker = customTimePicker;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        this.picker.minute = newVal;
        this.picker.notifyTimeChanged();
    }
}
