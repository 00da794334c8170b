/*
 * Lets a palette tool build its item for a given model.
 */
package icons;

/**
 * A tool of a diagram model's palette: it makes the item (shape or connector) of its model type
 * on the model (see ModelFinder).
 */
public interface ToolEntry {
	DiagramItem createItem(DiagramModel model);
}
