package app.util;

/**
 * A source of values, read in order.
 */
public interface Flow {
}
