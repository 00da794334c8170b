/*
 * Represents the project's use case diagram as an extension diagram, exposing its top-level shapes
 * and making new ones. createComponent picks a connector or a binder by shape type and can place
 * it right away, and getBinder either reuses a free shape or makes one. The two display flags mark
 * the diagram dirty and fire change events only when their value actually changes.
 */
package icons;

import java.util.Arrays;
import java.util.Iterator;

/**
 * The use case diagram of the project's user story model (see UeXcelerInfo.getExtensionDiagram):
 * its shapes bind the use cases whose stories the story map shows.
 */
public class UseCaseDiagramBase extends DiagramElement3 implements ExtensionDiagram {

	public static final String DIAGRAM_TYPE = "UseCaseDiagram";

	public UseCaseDiagramBase() {
		super(DIAGRAM_TYPE);
	}

	/** The top-level shapes of the diagram. */
	public Iterator childIterator() {
		// The iterator runs over a fixed-size list view of the array, so calling remove on it
		// throws.
		return Arrays.asList(getChildren()).iterator();
	}

	/**
	 * Makes a view of the given shape type: a connector for "Association", else a shape that
	 * binds a model element. With add true the view is placed on the diagram at once.
	 */
	public ComponentState createComponent(String shapeType, boolean add) {
		// Only the exact, case-sensitive name "Association" gives a connector; any other type,
		// including null, gives a ModelElementBinder.
		ComponentState view = "Association".equals(shapeType) ? new ConnectorComponent(shapeType)
				: new ModelElementBinder(shapeType);
		if (add) {
			addShape(view);
		}
		return view;
	}

	/** The top-level shapes that are figures (the shapes binding use cases, actors...). */
	public ClassFigure[] getClassFigures() {
		java.util.List<ClassFigure> figures = new java.util.ArrayList<ClassFigure>();
		for (ComponentState shape : getChildren()) {
			if (shape instanceof ClassFigure) {
				figures.add((ClassFigure) shape);
			}
		}
		return figures.toArray(new ClassFigure[figures.size()]);
	}

	/**
	 * A shape of the type that binds no element yet: with create a new one placed on the diagram,
	 * else the first such shape already there (null when there is none).
	 */
	public ComponentState getBinder(String shapeType, boolean create) {
		// With create, no search is done: a new shape is made even when a free one already exists.
		if (create) {
			return createComponent(shapeType, true);
		}
		for (ComponentState shape : getChildren()) {
			// shapeType must not be null here, or equals throws; the first unbound match in child
			// order wins.
			if (shapeType.equals(shape.getShapeType()) && shape.getModelElement() == null) {
				return shape;
			}
		}
		return null;
	}

	/** The first view showing the given model element, or null. */
	public ComponentState findComponentFor(ModelElement2 element) {
		return findShape(element);
	}

	/** Whether association connectors may be placed on this diagram. */
	public boolean canAddConnector() {
		return supportsShape("Association");
	}

	/** Places a connector on the diagram. */
	public void addConnector(ConnectorComponent connector) {
		addShape(connector);
	}

	/** The top-level shapes of the diagram; same as childIterator. */
	public Iterator children() {
		return childIterator();
	}

	/** A diagram always holds its shapes itself, so a new shape is added to it directly. */
	public boolean isContainer() {
		return true;
	}

	/** Places a shape on the diagram. */
	public void addChild(ComponentState shape) {
		addShape(shape);
	}

	/** Whether the extend relationships show their conditions. */
	private boolean showExtendCondition;

	/** Whether the use cases show their extension points. */
	private boolean extensionPointShown;

	public boolean getShowExtendCondition() {
		return showExtendCondition;
	}

	public void setShowExtendCondition(boolean show) {
		// Setting the current value again does nothing: there is no dirty mark and no event.
		if (show != showExtendCondition) {
			showExtendCondition = show;
			markDirty();
			// The old value is always the opposite of the new one, since this runs only on a
			// change.
			firePropertyChange("showExtendCondition", !show, show);
		}
	}

	public boolean isExtensionPointShown() {
		return extensionPointShown;
	}

	public void setExtensionPointShown(boolean shown) {
		if (shown != extensionPointShown) {
			extensionPointShown = shown;
			markDirty();
			firePropertyChange("extensionPointShown", !shown, shown);
		}
	}

	/** The zoom of the editor showing the diagram, or 1 when it is not open. */
	public double getScale() {
		DiagramEditor editor = getEditor();
		// With no open editor the scale is 1.0, i.e. 100%.
		return editor != null ? editor.getZoom() : 1.0;
	}
}
