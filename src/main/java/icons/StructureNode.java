/*
 * A package-private ElementHolder3 that adds only its own type; the element goes straight to the
 * superclass.
 */
package icons;

/**
 * A cell of the InspectorPanel's first section: a model, package or subsystem under the
 * browsed element. A double click goes into it (see InspectorPanel.onElementOpened).
 */
class StructureNode extends ElementHolder3 {
	StructureNode(DiagramElement element) {
		super(element);
	}
}
