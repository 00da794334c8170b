/*
 * Base class for node figures: it passes its shape type to ClassFigure and adds nothing else.
 */
package icons;

/**
 * A figure of a node drawn on a diagram (join, constraint nodes...) that saves its own
 * properties (see the saved-form hooks of {@link ClassFigure}).
 */
public abstract class NodeFigure extends ClassFigure {

	protected NodeFigure(String shapeType) {
		super(shapeType);
	}
}
