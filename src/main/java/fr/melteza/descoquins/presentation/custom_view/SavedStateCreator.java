/*
 * Rebuilds CustomTimePicker.SavedState from a Parcel through its Parcel constructor, and allocates
 * arrays of the given size whose slots start null.
 */
package fr.melteza.descoquins.presentation.custom_view;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator<CustomTimePicker.SavedState> {
    @Override
    public CustomTimePicker.SavedState createFromParcel(Parcel in) {
        return new CustomTimePicker.SavedState(in);
    }

    @Override
    public CustomTimePicker.SavedState[] newArray(int size) {
        return new CustomTimePicker.SavedState[size];
    }
}
