package chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

/**
 * Forwards check changes from the button to the listener held in the chip's f field, read on every
 * call so later reassignment takes effect.
 */
public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        CompoundButton.OnCheckedChangeListener listener = this.chip.f;
        // Null means no client listener is set; the change is then silently dropped.
        if (listener != null) {
            listener.onCheckedChanged(buttonView, isChecked);
        }
    }
}
