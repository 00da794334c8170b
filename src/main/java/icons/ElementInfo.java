/*
 * Read-only accessors over one conflicting element; nothing here sets values, so an implementation
 * decides once which of the type fields it reports.
 */
package icons;

/**
 * What the teamwork conflict editors know of the element whose value is in conflict: its id and
 * its parent's, and what kind of thing it is: a model element type, a shape type (for a view on
 * a diagram), an item type (for an item of a component, such as a list row) or a category. Those
 * that do not apply are null.
 */
public interface ElementInfo {
	String getId();

	String getParentId();

	String getElementType();

	String getShapeType();

	String getItemType();

	String getCategory();
}
