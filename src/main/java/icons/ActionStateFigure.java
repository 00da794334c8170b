/*
 * Draws an action state node. paintComponent lets the node spec's shape paint the figure. A name
 * view first shows the spec's display name, then the nickname of each element set on the figure,
 * and is stretched over the whole figure while it is a child of it.
 */
package icons;

import java.awt.Graphics;
import java.awt.Graphics2D;

/**
 * The figure of an action state on a diagram: drawn by its node spec's shape (a rounded
 * rectangle), with a name view that shows the name of the model element and that its node spec
 * lays out inside the figure.
 */
public class ActionStateFigure extends DiagramNode {
	private final StereotypedNodeSpec spec;

	public ActionStateFigure(NodeCanvas canvas, StereotypedNodeSpec spec) {
		this.spec = spec;
		// nameView is inherited from DiagramNode; it is created here as an empty anonymous
		// NodeView with no model element.
		nameView = new NodeView((DiagramCanvas) canvas, null) {
		};
		nameView.setText(spec.getDisplayName());
	}

	/** Shows the element; the name view takes its name. */
	@Override
	public void setElement(ModelElement2 element) {
		super.setElement(element);
		// A null element leaves the previous text in the name view.
		if (element != null) {
			nameView.setText(element.getNickname());
		}
	}

	/** The name view fills the figure when it is a child of it. */
	@Override
	public void doLayout() {
		if (nameView.getParent() == this) {
			nameView.setBounds(0, 0, getWidth(), getHeight());
		}
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		NodeShape shape = spec.getShape();
		// A spec without a shape paints only what the superclass draws.
		if (shape != null) {
			shape.paint((Graphics2D) g, this);
		}
	}
}
