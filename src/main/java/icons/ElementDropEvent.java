/*
 * Carries one drop of model elements onto a diagram: the elements, the target diagram and view,
 * the drop point, the action, the source component and opaque options. All fields are fixed at
 * construction.
 */
package icons;

import java.awt.Component;

/**
 * Model elements dropped on a diagram: where (the diagram, the view under the pointer if any, and
 * the point in diagram coordinates), how (the drop action) and from which component.
 */
public class ElementDropEvent {
	private final ModelElement2[] elements;
	private final DiagramElement3 targetDiagram;
	private final ComponentState targetShape;
	/**
	 * The drop point in diagram coordinates, plus the action passed through from the drop.
	 */
	private final int dropX, dropY, dropAction;
	private final Component sourceComponent;
	/**
	 * Passed through untouched; this class never reads it.
	 */
	private final Object dropOptions;

	public ElementDropEvent(ModelElement2[] elements, DiagramElement3 targetDiagram, ComponentState targetShape, int dropX, int dropY, int dropAction, Component sourceComponent, Object dropOptions) {
		this.elements = elements;
		this.targetDiagram = targetDiagram;
		this.targetShape = targetShape;
		this.dropX = dropX;
		this.dropY = dropY;
		this.dropAction = dropAction;
		this.sourceComponent = sourceComponent;
		this.dropOptions = dropOptions;
	}

	/** The dropped elements; a handler may replace an entry by what is dropped instead. */
	public ModelElement2[] getElements() {
		// Returns the array itself, not a copy, so an entry a handler replaces is seen by everyone
		// holding this event.
		return elements;
	}

	public DiagramElement3 getTargetDiagram() {
		return targetDiagram;
	}

	/** The view the elements were dropped on, or null for the diagram itself. */
	public ComponentState getTargetShape() {
		return targetShape;
	}

	public int getDropX() {
		return dropX;
	}

	public int getDropY() {
		return dropY;
	}

	public int getDropAction() {
		return dropAction;
	}

	public Component getSourceComponent() {
		return sourceComponent;
	}

	public Object getDropOptions() {
		return dropOptions;
	}
}
