/*
 * Wraps a column type in a LayoutNode, passing the model first.
 */
package icons;

/**
 * A column standing for a type item of a canvas, made for a layout model (or for none).
 */
public class TypeColumn extends LayoutNode {

	public TypeColumn(ColumnType type, NodeModel model) {
		super(model, type);
	}
}
