/*
 * An empty abstract subclass of MapUtilsKt that adds no members.
 */
package app.util;

public abstract class MapUtilsBase extends MapUtilsKt {
}
