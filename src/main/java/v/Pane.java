/*
 * Contract with a single accessor for the pane's content.
 */
package v;

/**
 * A pane of a docking layout: it holds items and shapes in its content.
 */
public interface Pane {

	PaneContent getContent();
}
