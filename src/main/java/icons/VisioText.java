package icons;

/**
 * The text held between the tags of an element read from an XML file (Visio drawings, service
 * replies and similar). {@link XmlText} is the node that carries it.
 */
public interface VisioText {

	/** The text, with entities already resolved. */
	String getValue();

	/** Same as {@link #getValue()}. */
	String getText();
}
