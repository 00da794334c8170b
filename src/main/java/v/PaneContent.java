/*
 * Contract that gives the pane's elements as a collection of unspecified element type.
 */
package v;

/**
 * What a docking pane holds.
 */
public interface PaneContent {

	java.util.Collection<?> getElements();
}
