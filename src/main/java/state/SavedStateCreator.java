/*
 * Lets Android rebuild ToggleSavedState objects from a Parcel and allocate typed arrays of them.
 */
package state;

import android.os.Parcel;
import android.os.Parcelable;

import material.ToggleSavedState;

/**
 * Parcelable creator for the saved states; kind 2 is ToggleSavedState, the only one there is.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<ToggleSavedState> {
    /**
     * Stored only; none of the methods reads it.
     */
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public ToggleSavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new ToggleSavedState(parcel, classLoader);
    }

    @Override
    public ToggleSavedState createFromParcel(Parcel parcel) {
        // Same construction as the two-argument form, with null for the class loader.
        return new ToggleSavedState(parcel, null);
    }

    @Override
    public ToggleSavedState[] newArray(int size) {
        return new ToggleSavedState[size];
    }
}
