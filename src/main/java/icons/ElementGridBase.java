/*
 * Describes a grid diagram type for the diagram type framework, carrying the display name and icon
 * it is shown with and, optionally, the one model type its grid is restricted to.
 */
package icons;

/**
 * The grid diagram kind: a diagram that lists the model elements of one kind in a grid. The plain
 * grid lists any kind ("Model" is used when none is given); subclasses fix the kind, e.g.
 * requirements.
 */
public class ElementGridBase extends DiagramTypeBase {

	private final String elementKind;

	/** The plain grid diagram (created by the toolbar through its class). */
	public ElementGridBase() {
		this(null, "Grid Diagram", "icons/VPUML/diagram/elementgrid/NewGridDiagramPaper.png");
	}

	/**
	 * @param elementKind the model type the grid lists, or null for any
	 */
	public ElementGridBase(String elementKind, String displayName, String iconPath) {
		// Every variant shares the type id "GridDiagram"; only the display name, the icon and the
		// listed kind differ.
		super("GridDiagram", displayName, iconPath);
		this.elementKind = elementKind;
	}

	/** The model type the grid lists; "Model" when no kind was given. */
	public String getElementKind() {
		// The null check turns "any kind" into "Model", so callers always get a non-null type
		// name.
		return elementKind == null ? "Model" : elementKind;
	}
}
