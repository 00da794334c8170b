/*
 * Applies one composite property change in two steps. First it makes sure the element holds a part
 * of the record's type and loads the record into it. Then it walks the project's wireframe state
 * tree so the visitor also sees each component whose spec is the changed element. The element,
 * property name and record are fixed at construction.
 */
package icons;

import java.util.Iterator;

/**
 * A teamwork change of a composite property of an element, given as the model record of the new
 * part: applying it reads the record into the part (made when the element has none) and then lets
 * the wireframe components that show the element be refreshed.
 */
public class PropertyValueChange {

	private final String elementId;
	private final String propertyName;
	private final JsonObject record;

	public PropertyValueChange(String elementId, String propertyName, JsonObject record) {
		this.elementId = elementId;
		this.propertyName = propertyName;
		this.record = record;
	}

	public String getElementId() {
		return elementId;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public JsonObject getRecord() {
		return record;
	}

	/**
	 * Reads the record into the part through the visitor (see {@link ElementLoader}), then visits
	 * each component of the project's wireframe that shows the element.
	 */
	public void apply(ChangeContext ctx, ModelVisitor visitor) throws Exception {
		ModelElement element = ctx.getRepository().findById(elementId);
		if (element == null || record == null || record.getType() == null) {
			return;
		}
		ModelElement2 part = element.getModelPropertyAsCompositeMetaModelElement(propertyName);
		// A part of a different model type than the record is replaced, not reused: a new element
		// is created with the record's id and name and set as the property before the visit.
		if (part == null || !record.getType().equals(part.getModelType())) {
			part = ctx.getRepository().createElement(record.getType(), record.getId(), record.getName(), true);
			element.setModelPropertyAsCompositeMetaModelElement(propertyName, part);
		}
		visitor.visit(part.getMetaModelElement(), record);
		WireframeDiagramBase folder = FolderRegistry.findFolder(ctx.getProject());
		ComponentFactory2 root = folder == null ? null : folder.getRootState(false);
		if (root != null) {
			visitComponents(root, element, visitor);
		}
	}

	private static void visitComponents(ComponentFactory2 state, ModelElement2 element, ModelVisitor visitor) {
		// Components of this state are visited first, then each child state recursively, so every
		// level of the tree is searched.
		for (Iterator nodes = state.getComponents(); nodes.hasNext();) {
			ComponentNode node = (ComponentNode) nodes.next();
			if (ElementUtils.isSame(node.getSpec(), element)) {
				visitor.visit(node);
			}
		}
		for (ComponentFactory2 child : state.getStates()) {
			visitComponents(child, element, visitor);
		}
	}
}
