/*
 * Declares one query: the diagram elements that a given diagram view has selected.
 */
package icons;

/**
 * Gives the diagrams selected in a diagram view (the SelectionSource that ElementSelector2
 * implements; the tree's SelectionSource is an extension's menu item).
 */
interface DiagramSelectionSource {
	DiagramElement3[] getSelectedElements(DiagramView view);
}
