/*
 * Zero-pads wheel labels to at least two digits, so 7 shows as "07" and 59 as "59".
 */
package fr.melteza.descoquins.presentation.custom_view;

import android.widget.NumberPicker;

final class TwoDigitFormatter implements NumberPicker.Formatter {
    @Override
    public String format (int value) {
        return String.format("%02d", value);
    }
}
