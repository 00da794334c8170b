/*
 * Narrows the inherited save, load and collection accessors to ElementData and
 * MetaModelElementCollection. Saving wraps the parent's record in an ElementData. Loading wraps a
 * plain JsonObject in ElementData and passes it on to the parent, so subclasses should override
 * the ElementData overload to read their own fields. The collection setters accept any
 * ElementCollection and convert it with asMetaCollection before handing it to the parent.
 */
package icons;

import java.io.IOException;

/**
 * A model element that can carry stereotypes and tagged values. Its classes write and read their
 * model records as {@link ElementData}, and hold their collections as
 * {@link MetaModelElementCollection}s.
 */
public abstract class ModelElementBase extends ModelElement {

	protected ModelElementBase(ElementContext context) {
		super(context);
	}

	protected ElementData r_save(SaveContext context) throws IOException {
		return new ElementData(super.r_save(context));
	}

	protected void r_load(JsonObject json, LoadContext context) throws IOException, LoadException {
		// A record that already is an ElementData passes through unchanged; any other record is
		// wrapped. Either way the ElementData overload always receives that type.
		r_load(json instanceof ElementData ? (ElementData) json : new ElementData(json), context);
	}

	protected void r_load(ElementData json, LoadContext context) throws IOException, LoadException {
		super.r_load((JsonObject) json, context);
	}

	public MetaModelElementCollection getModelPropertyAsMetaModelElementCollection(String propertyName, boolean create) {
		// The cast expects the parent to return a MetaModelElementCollection or null. Any other
		// collection type makes it throw ClassCastException.
		return (MetaModelElementCollection) super.getModelPropertyAsMetaModelElementCollection(propertyName, create);
	}

	public MetaModelElementCollection getModelPropertyAsCompositeMetaModelElementCollection(String propertyName, boolean create) {
		return (MetaModelElementCollection) super.getModelPropertyAsCompositeMetaModelElementCollection(propertyName, create);
	}

	public boolean setModelPropertyAsMetaModelElementCollection(String propertyName, ElementCollection value) {
		// Converting first lets the MetaModelElementCollection overload below handle both argument
		// types through one path.
		return setModelPropertyAsMetaModelElementCollection(propertyName, asMetaCollection(value));
	}

	public boolean setModelPropertyAsMetaModelElementCollection(String propertyName, MetaModelElementCollection value) {
		return super.setModelPropertyAsMetaModelElementCollection(propertyName, (ElementCollection) value);
	}

	public boolean setModelPropertyAsCompositeMetaModelElementCollection(String propertyName, ElementCollection value) {
		return setModelPropertyAsCompositeMetaModelElementCollection(propertyName, asMetaCollection(value));
	}

	public boolean setModelPropertyAsCompositeMetaModelElementCollection(String propertyName, MetaModelElementCollection value) {
		return super.setModelPropertyAsCompositeMetaModelElementCollection(propertyName, (ElementCollection) value);
	}

	static MetaModelElementCollection asMetaCollection(ElementCollection value) {
		// Null and existing MetaModelElementCollections pass through unchanged. Any other
		// collection, for example a plain ElementCollection of two elements, is wrapped in a new
		// ModelElementList built from it.
		return value == null || value instanceof MetaModelElementCollection ? (MetaModelElementCollection) value
				: new ModelElementList(value);
	}
}
