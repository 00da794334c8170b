/*
 * Links a flow element back to the layout model that made it and tells whether it is a
 * placeholder.
 */
package icons;

/**
 * A flow element made by a layout model: it knows the model that made it, and whether it only
 * holds a place for an item that is no longer on the model's canvas.
 */
public interface NodeHolder {

	NodeModel getModel();

	boolean isPlaceholder();
}
