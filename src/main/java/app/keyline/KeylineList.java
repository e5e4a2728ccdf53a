/*
 * Holds a finished carousel keyline layout and gives the edge and focal keylines by index.
 */
package app.keyline;

import java.util.List;

/**
 * Keylines in layout order; those from pivotStart to pivotEnd are the focal ones.
 */
public final class KeylineList {
    public final float itemSize;
    /**
     * A raw list, and each getter casts, so it must hold only Keyline objects.
     */
    public final List keylines;
    public final int pivotStart;
    public final int pivotEnd;

    public KeylineList(float itemSize, List keylines, int pivotStart, int pivotEnd) {
        this.itemSize = itemSize;
        this.keylines = keylines;
        this.pivotStart = pivotStart;
        this.pivotEnd = pivotEnd;
    }

    /**
     * The pivot fields must be valid indices. On an empty list every getter here throws.
     */
    public Keyline getStartFocalKeyline() {
        return (Keyline) keylines.get(pivotStart);
    }

    public Keyline getEndFocalKeyline() {
        return (Keyline) keylines.get(pivotEnd);
    }

    public Keyline getStartEdgeKeyline() {
        return (Keyline) keylines.get(0);
    }

    public Keyline getEndEdgeKeyline() {
        return (Keyline) keylines.get(keylines.size() - 1);
    }
}
