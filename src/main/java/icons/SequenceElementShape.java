package icons;

/**
 * The sequence element shape (type "SequenceElement").
 */
public class SequenceElementShape extends ClassFigure {
	public SequenceElementShape() {
		super("SequenceElement");
	}
}
