package app.keyline;

/**
 * One item slot of a carousel layout: where it is cut off and centred, how big it is and how much
 * of it is masked.
 */
public final class Keyline {
    /**
     * The start edge: center minus half of size. Center 100 with size 40 gives 80.
     */
    public final float cutoff;
    public final float center;
    public final float focal;
    public final float size;
    public final boolean locked;
    public final float mask;
    public final float startPaddingShift;
    public final float endPaddingShift;

    public Keyline(float cutoff, float center, float focal, float size, boolean locked, float mask, float startPaddingShift, float endPaddingShift) {
        this.cutoff = cutoff;
        this.center = center;
        this.focal = focal;
        this.size = size;
        this.locked = locked;
        this.mask = mask;
        this.startPaddingShift = startPaddingShift;
        this.endPaddingShift = endPaddingShift;
    }
}
