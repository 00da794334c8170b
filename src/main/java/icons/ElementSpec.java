/*
 * Passes the type name to ViewType and keeps its own copy; getTypeName and toString both return
 * it, so lists show an element spec by its type name.
 */
package icons;

/**
 * Describes a kind of element by its type name: the palette tools that create elements and the
 * readers that rebuild them from a file both go by it. It is the view type of the figures made from
 * it, named by the type name.
 */
public class ElementSpec extends ViewType {

	private final String typeName;

	public ElementSpec(String typeName) {
		super(typeName);
		this.typeName = typeName;
	}

	/** The model or shape type of the elements described, such as "Class". */
	public String getTypeName() {
		return typeName;
	}

	public String toString() {
		return typeName;
	}
}
