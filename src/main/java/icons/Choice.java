/*
 * Immutable wrapper around one diagram reference, set once at construction.
 */
package icons;

/**
 * The answer of a {@link DiagramChooser}: the diagram chosen.
 */
public final class Choice {

	private final OwnerDiagram diagram;

	public Choice(OwnerDiagram diagram) {
		this.diagram = diagram;
	}

	public OwnerDiagram getDiagram() {
		return diagram;
	}
}
