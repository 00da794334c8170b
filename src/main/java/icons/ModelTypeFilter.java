/*
 * Supplies the NodeFilter's names and accepts as default methods that forward to the model-type
 * getter, setter and accept, so implementors write only those three.
 */
package icons;

/**
 * A filter of an object tree (a {@link NodeFilter}) by model types: the model types it matches
 * are its names, and the tree shows the values it accepts.
 */
public interface ModelTypeFilter extends NodeFilter {

	String[] getModelTypes();

	void setModelTypes(String[] modelTypes);

	boolean accept(Object value);

	default String[] getNames() {
		return getModelTypes();
	}

	default void setNames(String[] names) {
		setModelTypes(names);
	}

	default boolean accepts(Object value) {
		return accept(value);
	}
}
