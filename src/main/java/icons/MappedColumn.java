/*
 * Implementations expose through getModel the NodeModel their column was mapped from.
 */
package icons;

/**
 * A column of a flow graph mapped from another column of a layout model; it knows that model.
 */
public interface MappedColumn {

	NodeModel getModel();
}
