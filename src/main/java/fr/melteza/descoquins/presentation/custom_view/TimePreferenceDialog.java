package fr.melteza.descoquins.presentation.custom_view;

import android.content.Context;
import android.view.View;

import androidx.preference.DialogPreference;
import androidx.preference.Preference;

public class TimePreferenceDialog extends androidx.preference.o implements DialogPreference.a_2 {
    /**
     * Stays null until a(Context) runs, and the other overrides dereference it.
     */
    CustomTimePicker timePicker = null;

    @Override
    protected View a(Context context) {
        this.timePicker = new CustomTimePicker(context);
        return this.timePicker;
    }

    @Override
    protected void a(View view) {
        super.a(view);
        // The cast assumes the preference is a MyTimePreference; any other type throws
        // ClassCastException.
        MyTimePreference preference = (MyTimePreference)this.a();
        this.timePicker.setCurrentMinute(preference.getMinutes());
        this.timePicker.setCurrentSecond(preference.getSeconds());
    }

    @Override
    public void a(boolean positiveResult) {
        // On a negative result the picker's values are dropped and the preference stays unchanged.
        if (positiveResult) {
            MyTimePreference preference = (MyTimePreference)this.a();
            preference.setMinuteAndSecond(this.timePicker.getCurrentMinute(), this.timePicker.getCurrentSeconds());
        }

    }

    @Override
    public Preference a(CharSequence key) {
        // The key is ignored.
        return this.a();
    }
}
