package z1;

/**
 * A source of values, read in order.
 */
public interface Flow {
}
