/*
 * Passes a fixed type name to ElementType for its named subclasses.
 */
package icons;

/**
 * An element type with a fixed name; each such type is a class of its own.
 */
public abstract class NamedElementType extends ElementType {

	protected NamedElementType(String name) {
		super(name);
	}
}
