/*
 * An immutable value holder whose four public final fields are stored as passed, with no checks,
 * so any of them may be null.
 */
package icons;

/**
 * A type reference read from an import: the id of an imported type, a type modifier, a type named
 * by text, and the generic type written beside it. Applied to an element by
 * {@link XmiUtils#applyReference}.
 */
public class TypedReference {

	public final String typeId;

	public final String typeModifier;

	public final String typeReference;

	public final String genericType;

	public TypedReference(String typeId, String typeModifier, String typeReference, String genericType) {
		this.typeId = typeId;
		this.typeModifier = typeModifier;
		this.typeReference = typeReference;
		this.genericType = genericType;
	}
}
