package app.util;

/**
 * The next step of a flow: takes a value and gives the value handed on.
 */
public interface ContinuationFunction {
    /**
     * Takes and returns Object, so callers cast to the type they expect.
     */
    Object invoke(Object value);
}
