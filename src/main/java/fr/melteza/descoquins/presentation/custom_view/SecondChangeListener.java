/*
 * Copies a user's scroll on the second wheel into the owning CustomTimePicker's second field, then
 * notifies that picker's time listener with both current values.
 */
package fr.melteza.descoquins.presentation.custom_view;

import android.widget.NumberPicker;

class SecondChangeListener implements NumberPicker.OnValueChangeListener {
    final CustomTimePicker picker;

    SecondChangeListener(CustomTimePicker customTimePicker) {
        this.picker = customTimePicker;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        this.picker.second = newVal;
        this.picker.notifyTimeChanged();
    }
}
