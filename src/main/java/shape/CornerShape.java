/*
 * Empty class with no state or behaviour of its own.
 */
package shape;

public class CornerShape {
}
