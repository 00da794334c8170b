/*
 * Base class for sequence diagram shapes: the default constructor uses type SequenceElement, and
 * subclasses pass their own type, as SequenceConcurrentShape does.
 */
package icons;

/**
 * The sequence element shape (type "SequenceElement").
 */
public class SequenceElementShape extends ClassFigure {
	public SequenceElementShape() {
		super("SequenceElement");
	}

	/** A sequence element shape of a more specific type. */
	protected SequenceElementShape(String shapeType) {
		super(shapeType);
	}
}
