/*
 * Narrows the element-valued property accessors of ModelElement to MetaModelObject. The getter
 * casts the stored value. The ModelElement2 setter stores the argument's meta-model element rather
 * than the argument itself.
 */
package icons;

/**
 * Base of the task elements. Their element-valued properties hold {@link MetaModelObject}s.
 */
public abstract class BaseModelElement extends ModelElement {

	protected BaseModelElement(ElementContext context) {
		super(context);
	}

	public MetaModelObject getModelPropertyAsMetaModelElement(String propertyName) {
		return (MetaModelObject) super.getModelPropertyAsMetaModelElement(propertyName);
	}

	public boolean setModelPropertyAsMetaModelElement(String propertyName, ModelElement2 value) {
		// A null value is passed on as null; otherwise the value's getMetaModelElement() result is
		// cast and stored.
		return setModelPropertyAsMetaModelElement(propertyName, value == null ? null : (MetaModelObject) value.getMetaModelElement());
	}

	public boolean setModelPropertyAsMetaModelElement(String propertyName, MetaModelObject value) {
		return super.setModelPropertyAsMetaModelElement(propertyName, (ModelElement2) value);
	}
}
