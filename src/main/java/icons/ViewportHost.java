/*
 * Three methods: whether this view is showing, and a getter and setter for the DiagramTree state
 * handed between the two views.
 */
package icons;

/**
 * A view that shows the same diagrams as a DiagramTree in another place; whichever of the two is
 * showing hands its view state to the other (see ViewVisibilitySync).
 */
public interface ViewportHost {

	boolean isShowing();

	DiagramTree.State getViewState();

	void setViewState(DiagramTree.State state);
}
