package chip;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

import chip.f_2;

/**
 * Shapes the chip's shadow and clipping from its drawable.
 */
public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        f_2 chipDrawable = this.chip.b;
        if (chipDrawable != null) {
            chipDrawable.getOutline(outline);
        } else {
            // With no drawable, a zero-alpha outline keeps the view from casting a shadow.
            outline.setAlpha(0.0F);
        }
    }
}
