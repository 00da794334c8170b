/*
 * Keeps its from and to views in its own fields and copies them into the base's source and target
 * only when they are ClassFigures; other views are stored here alone. Every setter except the
 * selection one calls markModified.
 */
package icons;

/**
 * A connector view on a use case diagram: it shows a relationship (e.g. an association) between
 * the views at its from and to ends, with flags for showing its label and name, and whether it
 * is selected.
 */
public class ConnectorComponent extends AssociationConnection {
	private ComponentState from;
	private ComponentState to;
	private boolean labelVisible = true;
	private boolean nameVisible = true;
	private boolean selected;

	public ConnectorComponent() {
	}

	public ConnectorComponent(String shapeType) {
		super(shapeType);
	}

	/** Shows the relationship through this connector. */
	public void setAssociation(ConnectionModel association) {
		setModelElement(association);
	}

	public ConnectionModel getAssociation() {
		ModelElement2 element = getModelElement();
		// Any other model element type reads as no association rather than failing the cast.
		return element instanceof ConnectionModel ? (ConnectionModel) element : null;
	}

	public ComponentState getFrom() {
		return from;
	}

	/** The view at the from end; a figure there is also the connector's source. */
	public void setFrom(ComponentState from) {
		this.from = from;
		// A non-figure view, or null, leaves the base's source as it was, so getFrom and getSource
		// can differ.
		if (from instanceof ClassFigure) {
			setSource((ClassFigure) from);
		}
		markModified();
	}

	public ComponentState getTo() {
		return to;
	}

	/** The view at the to end; a figure there is also the connector's target. */
	public void setTo(ComponentState to) {
		this.to = to;
		if (to instanceof ClassFigure) {
			setTarget((ClassFigure) to);
		}
		markModified();
	}

	public boolean isLabelVisible() {
		return labelVisible;
	}

	public void setLabelVisible(boolean labelVisible) {
		this.labelVisible = labelVisible;
		markModified();
	}

	public boolean isNameVisible() {
		return nameVisible;
	}

	public void setNameVisible(boolean nameVisible) {
		this.nameVisible = nameVisible;
		markModified();
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		// Unlike the other setters, a selection change does not call markModified.
		this.selected = selected;
	}
}
