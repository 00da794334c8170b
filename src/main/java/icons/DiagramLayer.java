/*
 * Implemented by views that can report the diagrams selected in them.
 */
package icons;

/**
 * A diagram view whose selection holds diagrams (see ElementSelector2).
 */
interface DiagramLayer {
	DiagramElement3[] getSelectedDiagramElements();
}
