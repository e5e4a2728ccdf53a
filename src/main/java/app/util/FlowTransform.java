package app.util;

/**
 * The values of upstream, each passed through transform.
 */
public final class FlowTransform implements Flow {
    public final Flow upstream;
    public final ContinuationFunction transform;

    /**
     * Only stores upstream and transform; nothing is read or run here.
     */
    public FlowTransform(Flow upstream, ContinuationFunction transform) {
        this.upstream = upstream;
        this.transform = transform;
    }
}
