/*
 * importRelationship resets the model type, lets the subclass pick one through checkType and
 * setModelType, makes the element by that type and an optional name, registers it under its
 * xmi.id, and then resolves both ends. Ends are looked up among the elements already registered by
 * the import, so an element the relationship joins has to be imported before the relationship for
 * its side to be set.
 */
package icons;

/**
 * Imports the XMI element of one kind of relationship (e.g. "Foundation.Core.Dependency"): makes
 * the relationship in the import's model, records it under its "xmi.id", and joins its client
 * (from) and supplier (to) ends to the elements imported under the ids the end nodes refer to.
 * A rule may choose a more specific model type from the node first ({@link #checkType}).
 */
public abstract class RelationshipImportRule {
	private final String defaultType;
	private final String clientTag;
	private final String supplierTag;
	/**
	 * Set again on every import and read once after checkType.
	 */
	private String modelType;

	/**
	 * @param modelType the type of the relationships made unless checkType chooses another
	 * @param clientTag the tag of the node holding the reference to the client end
	 * @param supplierTag the tag of the node holding the reference to the supplier end
	 */
	protected RelationshipImportRule(String modelType, String clientTag, String supplierTag) {
		this.defaultType = modelType;
		this.clientTag = clientTag;
		this.supplierTag = supplierTag;
	}

	/** Chooses the model type for the node, through {@link #setModelType}, before it is made. */
	protected abstract void checkType(XmlElement node, ImportContext context);

	protected void setModelType(String modelType) {
		this.modelType = modelType;
	}

	/** Makes the relationship the node describes; ends that were not imported stay unset. */
	public ModelElement2 importRelationship(XmlElement node, ImportContext context) {
		// Resetting first keeps a type chosen for an earlier node from carrying over when
		// checkType leaves it alone.
		modelType = defaultType;
		checkType(node, context);
		ModelRepository model = context.getProject().getProjectModel();
		String name = node.getAttribute("name", null);
		// A node without a name attribute is made through the overload that takes no name.
		ModelElement element = name == null ? model.createElement(modelType, true) : model.createElement(modelType, name, true);
		context.registerImported(node.getAttribute("xmi.id", null), element);
		// Writes the end elements straight into the from and to properties, the form that
		// Relationship reads as a plain element at each side.
		element.setModelPropertyAsMetaModelElement(Relationship.FROM_PROPERTY, endElement(node, clientTag, context));
		element.setModelPropertyAsMetaModelElement(Relationship.TO_PROPERTY, endElement(node, supplierTag, context));
		return element;
	}

	private static ModelElement2 endElement(XmlElement node, String tag, ImportContext context) {
		// Only the first child with the tag is read; the importer turns it into an id, and a
		// missing child, id or imported element gives null.
		XmlElement end = node.getChild(tag, 0);
		String id = end == null ? null : context.getImporter().resolveTypeId(context, end);
		return id == null ? null : context.getImportedElement(id);
	}
}
