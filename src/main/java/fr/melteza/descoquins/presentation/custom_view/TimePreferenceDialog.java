/*
 * Hosts a CustomTimePicker in a preference dialog for a MyTimePreference. The picker is built as
 * the dialog view, loaded with the preference's stored minutes and seconds, and written back only
 * when the dialog closes with a positive result.
 */
package fr.melteza.descoquins.presentation.custom_view;

import android.content.Context;
import android.view.View;

import androidx.preference.DialogPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceDialogFragmentCompat;

public class TimePreferenceDialog extends PreferenceDialogFragmentCompat implements DialogPreference.TargetFragment {
    /**
     * Stays null until onCreateDialogView(Context) runs, and the other overrides dereference it.
     */
    CustomTimePicker timePicker = null;

    @Override
    protected View onCreateDialogView(Context context) {
        this.timePicker = new CustomTimePicker(context);
        return this.timePicker;
    }

    @Override
    protected void onBindDialogView(View view) {
        super.onBindDialogView(view);
        // The attached preference must be a MyTimePreference, or this cast throws
        // ClassCastException. Loading here replaces the clock time that the picker's constructor
        // displayed.
        MyTimePreference preference = (MyTimePreference)this.getPreference();
        this.timePicker.setCurrentMinute(preference.getMinutes());
        this.timePicker.setCurrentSecond(preference.getSeconds());
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        // Any other close leaves the preference untouched and discards what the user scrolled to.
        if (positiveResult) {
            MyTimePreference preference = (MyTimePreference)this.getPreference();
            preference.setMinuteAndSecond(this.timePicker.getCurrentMinute(), this.timePicker.getCurrentSeconds());
        }

    }

    @Override
    public Preference findPreference(CharSequence key) {
        return this.getPreference();
    }
}
