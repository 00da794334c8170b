/*
 * Narrows the collection accessors of ModelElement to MetaModelElementCollection. Getters cast
 * what the superclass returns. Setters taking a plain ElementCollection convert it with
 * ModelElementBase.asMetaCollection before passing it on.
 */
package icons;

/**
 * Base of the elements that hold whole models (diagram models and their wrappers). They hold
 * their collections as {@link MetaModelElementCollection}s.
 */
public abstract class ModelBase extends ModelElement {

	protected ModelBase(ElementContext context) {
		super(context);
	}

	public MetaModelElementCollection getModelPropertyAsMetaModelElementCollection(String propertyName, boolean create) {
		// The cast throws ClassCastException if the superclass hands back a collection of another
		// kind; a null passes through.
		return (MetaModelElementCollection) super.getModelPropertyAsMetaModelElementCollection(propertyName, create);
	}

	public MetaModelElementCollection getModelPropertyAsCompositeMetaModelElementCollection(String propertyName, boolean create) {
		return (MetaModelElementCollection) super.getModelPropertyAsCompositeMetaModelElementCollection(propertyName, create);
	}

	public boolean setModelPropertyAsMetaModelElementCollection(String propertyName, ElementCollection value) {
		// Delegates to the MetaModelElementCollection overload below, so both setters end in the
		// same superclass call.
		return setModelPropertyAsMetaModelElementCollection(propertyName, ModelElementBase.asMetaCollection(value));
	}

	public boolean setModelPropertyAsMetaModelElementCollection(String propertyName, MetaModelElementCollection value) {
		// The cast back to ElementCollection picks the superclass method taking that type rather
		// than this overload.
		return super.setModelPropertyAsMetaModelElementCollection(propertyName, (ElementCollection) value);
	}

	public boolean setModelPropertyAsCompositeMetaModelElementCollection(String propertyName, ElementCollection value) {
		return setModelPropertyAsCompositeMetaModelElementCollection(propertyName, ModelElementBase.asMetaCollection(value));
	}

	public boolean setModelPropertyAsCompositeMetaModelElementCollection(String propertyName, MetaModelElementCollection value) {
		return super.setModelPropertyAsCompositeMetaModelElementCollection(propertyName, (ElementCollection) value);
	}
}
