/*
 * Queries for a docking shape's detached state, container role and pane.
 */
package v;

/**
 * A docking shape: it may be detached or hold other elements, and belongs to the content of a
 * pane.
 */
public interface Element2 {

	boolean isDetached(boolean deep);

	boolean isContainer();

	Pane getContainer();
}
