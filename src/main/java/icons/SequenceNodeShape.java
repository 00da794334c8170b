/*
 * Class figure of shape type SequenceNode, with no extra properties.
 */
package icons;

/**
 * The sequence node shape (type "SequenceNode").
 */
public class SequenceNodeShape extends ClassFigure {
	public SequenceNodeShape() {
		super("SequenceNode");
	}
}
