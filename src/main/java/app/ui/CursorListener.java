package app.ui;

/**
 * Receives CursorLayout's cursor events; the layout only stores it.
 */
public interface CursorListener {
}
