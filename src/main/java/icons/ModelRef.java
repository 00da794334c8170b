/*
 * Declares read-only access to a referenced element's id, kind and name.
 */
package icons;

/**
 * A reference to a model element by its id, kind and name, as a registry entry keeps it.
 */
public interface ModelRef {
	String getId();

	/** The kind of element (a model type code). */
	int getKind();

	String getName();
}
