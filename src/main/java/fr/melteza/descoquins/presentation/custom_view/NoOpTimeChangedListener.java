/*
 * Ignores every change; it is the default listener that lets CustomTimePicker call its listener
 * without a null check.
 */
package fr.melteza.descoquins.presentation.custom_view;

final class NoOpTimeChangedListener implements CustomTimePicker.OnTimeChangedListener {
    @Override
    public void onTimeChanged(CustomTimePicker view, int minutes, int seconds) {
      //doNothing
    }
}
