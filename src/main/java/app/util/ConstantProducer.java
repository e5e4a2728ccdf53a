package app.util;

/**
 * A flow of one value; kind says how it was made (1: from a plain value).
 */
public final class ConstantProducer implements Flow {
    public final Object value;
    public final int kind;

    /**
     * kind is only stored; this class never reads it.
     */
    public ConstantProducer(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
