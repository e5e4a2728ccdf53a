/*
 * Holds one shared Flow instance that adds no members of its own.
 */
package app.util;

public final class EmptyFlowHolder {
    public static final Flow instance = new Flow() {
    };

    private EmptyFlowHolder() {
    }
}
