/*
 * Declares accessors only; the type and its modifier are separate strings, so a full type such as
 * "int[]" is read as getType "int" and getTypeModifier "[]".
 */
package icons;

/**
 * An element that has a type: it names its type and type modifier (e.g. "[]"), and may point
 * at the element that stands for that type.
 */
public interface TypedElement extends ModelItem {

	String getName();

	/** The name of the type. */
	String getType();

	/** The modifier written after the type name, such as "[]" or "*"; null when none. */
	String getTypeModifier();

	/** Points this element at the element that holds it as its type reference. */
	void setTypeRef(TypedElement ref);

	/** True while the element takes values from its source without reporting them back. */
	boolean isSyncing();
}
