/*
 * Abstract class shape that reads its collapsed state from its presentation figure and keeps the
 * three compartment toggles the canvas supplies.
 */
package icons;

/**
 * The shape of a class on a diagram: a named shape presenting a "Class" model element, which as a
 * node also holds the links attached to it.
 */
public abstract class ClassColumn extends NamedLeaf implements NodeElement {
	/** The name of the figure's property that shows the class collapsed (its name only). */
	public static final String COLLAPSED = "collapsed";

	/**
	 * Starts empty, so getCompartmentToggles returns an empty array until the toggles are set.
	 */
	private CompartmentToggle[] compartmentToggles = new CompartmentToggle[0];

	protected ClassColumn(DiagramCanvas canvas, NodeSpec nodeSpec) {
		super(canvas, nodeSpec);
	}

	/** Whether the class is shown collapsed: the {@link #COLLAPSED} property of its figure. */
	public boolean isCollapsed() {
		ClassFigure figure = getPresentationModel();
		// A missing figure counts as not collapsed.
		return figure != null && figure.getBooleanProperty(COLLAPSED);
	}

	/** The buttons that show or hide the shape's compartments, as the canvas hands them over. */
	public CompartmentToggle[] getCompartmentToggles() {
		// Returns a copy so callers cannot replace entries in the stored array.
		return compartmentToggles.clone();
	}

	public void setCompartmentToggles(AttributeCompartmentToggle attributes, OperationCompartmentToggle operations, EnumerationLiteralTool literals) {
		// The order is always attributes, operations, literals; null arguments are stored as
		// given.
		compartmentToggles = new CompartmentToggle[] { attributes, operations, literals };
	}
}
