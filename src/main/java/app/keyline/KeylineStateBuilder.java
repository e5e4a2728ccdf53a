/*
 * Builds a KeylineList by calling add in layout order and then build. add records the first and
 * the latest pivot index as it goes.
 */
package app.keyline;

import java.util.ArrayList;

/**
 * Collects keylines in order and marks the first and last pivot ones as the focal range.
 */
public final class KeylineStateBuilder {
    public final float itemSize;
    public final float availableSpace;
    public final ArrayList<Keyline> keylines = new ArrayList<>();
    /**
     * -1 means no pivot has been added yet.
     */
    public int pivotStart = -1;
    public int pivotEnd = -1;

    public KeylineStateBuilder(float itemSize, float availableSpace) {
        this.itemSize = itemSize;
        this.availableSpace = availableSpace;
    }

    public KeylineStateBuilder add(float center, float focal, float size, boolean isPivot, boolean locked, float mask, float startMaskX, float endMaskX) {
        if (isPivot) {
            if (pivotStart == -1) {
                pivotStart = keylines.size();
            }
            // Moves with every pivot, so it ends at the last one. Pivots added at positions 2 and
            // 4 give the range 2..4.
            pivotEnd = keylines.size();
        }
        // cutoff is the item's start edge: center 100 and size 40 give 60.
        keylines.add(new Keyline(center - size / 2F, center, focal, size, locked, mask, startMaskX, endMaskX));
        return this;
    }

    public KeylineList build() {
        // With no pivot the range falls back to 0..0, the first keyline.
        return new KeylineList(itemSize, keylines, Math.max(pivotStart, 0), Math.max(pivotEnd, 0));
    }
}
