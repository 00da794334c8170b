/*
 * Holds two diagram-wide flags that both start true. Each setter acts only on a real change: it
 * marks the diagram dirty, fires a property change with the old and new values, and refreshes the
 * view.
 */
package icons;

/**
 * A diagram whose classifiers show compartments (e.g. a class diagram), with the diagram-wide
 * choice of showing the attribute and operation compartments; a shape may override it.
 */
public class CompartmentDiagram extends DiagramElement3 {
	private boolean showAttributes = true;
	private boolean showOperations = true;

	public CompartmentDiagram(String diagramType) {
		super(diagramType);
	}

	public CompartmentDiagram(String diagramType, String[] shapeTypes, boolean restrict) {
		super(diagramType, shapeTypes, restrict);
	}

	public boolean isShowAttributes() {
		return showAttributes;
	}

	public void setShowAttributes(boolean show) {
		// The guard skips dirty marking, events and repaint when the value is unchanged, and
		// passing !show as the old value is exact because it must differ from the new one.
		if (showAttributes != show) {
			showAttributes = show;
			markDirty();
			firePropertyChange("showAttributes", !show, show);
			refreshView();
		}
	}

	public boolean isShowOperations() {
		return showOperations;
	}

	public void setShowOperations(boolean show) {
		if (showOperations != show) {
			showOperations = show;
			markDirty();
			firePropertyChange("showOperations", !show, show);
			refreshView();
		}
	}
}
