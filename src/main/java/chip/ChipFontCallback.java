package chip;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

import chip.f_2;

import h0.i_2;
import h0.j_2;

import j0.g_2;

/**
 * One callback type serves two targets, chosen by kind, so both branches must keep casting target
 * to the type that kind implies.
 */
public final class ChipFontCallback extends g_2 {

    @Override
    public final void b(Typeface typeface, boolean fontResolvedSynchronously) {
        switch (this.kind) {
            case 0: {
                Chip chip = (Chip) this.target;
                // Re-applying text makes the chip re-measure with the resolved typeface; when b.E0
                // is set the text comes from b.F instead of the current text.
                chip.setText(chip.b.E0 ? chip.b.F : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            }
            default:
                // A synchronously resolved font needs no redraw here, so only asynchronous results
                // mark the holder and refresh the drawable.
                if (!fontResolvedSynchronously) {
                    j_2 holder = (j_2) this.target;
                    holder.d = true;
                    // The target is held through holder.e's get(), so it may already be gone; then
                    // only the flag is set.
                    i_2 fontCallbackTarget = (i_2) holder.e.get();
                    if (fontCallbackTarget != null) {
                        f_2 chip = (f_2) fontCallbackTarget;
                        chip.u();
                        chip.invalidateSelf();
                    }
                }
                return;
        }
    }

    @Override
    public final void a(int reason) {
        switch (this.kind) {
            case 0:
                return;
            default: {
                j_2 holder = (j_2) this.target;
                holder.d = true;
                i_2 fontCallbackTarget = (i_2) holder.e.get();
                if (fontCallbackTarget != null) {
                    f_2 chip = (f_2) fontCallbackTarget;
                    chip.u();
                    chip.invalidateSelf();
                }
                return;
            }
        }
    }

    // kind 0: target is a Chip; any other kind: target is a j_2 text helper.
    public final int kind;
    public final Object target;

    public ChipFontCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

}
