/*
 * Abstract base for model elements whose collection setters accept plain ElementCollections but
 * always store a ModelCollection. Each ElementCollection overload converts its argument through
 * asModelCollection and calls the ModelCollection overload. That overload casts back to
 * ElementCollection to reach the superclass setter.
 */
package icons;

import java.util.Arrays;

/**
 * A model element with a name and a description; the elements of user stories and sprints extend
 * it. Some of its classes hold their collections as {@link ModelCollection}s.
 */
public abstract class DescribedElement extends ModelElement {

	protected DescribedElement(ElementContext context) {
		super(context);
	}

	/** True when both arrays hold the same strings in the same order (or both are null). */
	protected static boolean stringsEquals(String[] first, String[] second) {
		return Arrays.equals(first, second);
	}

	public boolean setModelPropertyAsMetaModelElementCollection(String propertyName, ElementCollection value) {
		return setModelPropertyAsMetaModelElementCollection(propertyName, asModelCollection(value));
	}

	public boolean setModelPropertyAsMetaModelElementCollection(String propertyName, ModelCollection value) {
		// The cast makes the call pick the superclass's ElementCollection overload.
		return super.setModelPropertyAsMetaModelElementCollection(propertyName, (ElementCollection) value);
	}

	public boolean setModelPropertyAsCompositeMetaModelElementCollection(String propertyName, ElementCollection value) {
		return setModelPropertyAsCompositeMetaModelElementCollection(propertyName, asModelCollection(value));
	}

	public boolean setModelPropertyAsCompositeMetaModelElementCollection(String propertyName, ModelCollection value) {
		return super.setModelPropertyAsCompositeMetaModelElementCollection(propertyName, (ElementCollection) value);
	}

	private static ModelCollection asModelCollection(ElementCollection value) {
		// null and values that already are ModelCollections pass through; anything else is wrapped
		// in a new ModelElementList.
		return value == null || value instanceof ModelCollection ? (ModelCollection) value : new ModelElementList(value);
	}
}
