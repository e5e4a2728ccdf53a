/*
 * Saved view state that carries one checked flag, written after the superclass state and read back
 * in that same order.
 */
package material;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

import state.SavedStateCreator;

public final class ToggleSavedState extends AbsSavedState
{
    public boolean checked;
    public static final Parcelable.Creator<ToggleSavedState> CREATOR = new SavedStateCreator(2);

    public ToggleSavedState(Parcel parcel, ClassLoader classLoader)
    {
        super(parcel, classLoader);
        classLoader = classLoader != null ? classLoader : ToggleSavedState.class.getClassLoader();
        // Only the value 1 restores as checked, and writeToParcel emits only 1 or 0.
        checked = parcel.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i)
    {
        super.writeToParcel(parcel, i);
        parcel.writeInt(checked ? 1 : 0);
    }
}
