/*
 * Gives access to the scrolled view that a diagram pane draws in.
 */
package icons;

/**
 * A pane that shows its diagram in a scrolled view instead of a canvas (compare CanvasPane).
 */
public interface ViewPane {

    ScrollView getView();
}
