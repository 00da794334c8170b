/*
 * Declares label constants for classes, attributes, operations and their properties. The class,
 * attribute and operation labels are fetched from BpmnIconFactory.getName when the interface is
 * initialized, and the others are fixed literals. Because the interface extends
 * RelationshipLabels, code that uses it also sees the relationship labels.
 */
package icons;

/////////////////////////////////////////////////////////////////////////////
public interface ElementLabels extends RelationshipLabels
{
	public static final String CLASS_LABEL = BpmnIconFactory.getInstance().getName("Class");
	public static final String VISIBILITY = "Visibility";

	public static final String ATTRIBUTE = BpmnIconFactory.getInstance().getName("Attribute");
	public static final String SCOPE = "Scope";
	public static final String TYPE = "Type";
	public static final String SETTER = "Setter";
	public static final String GETTER = "Getter";

	public static final String OPERATION = BpmnIconFactory.getInstance().getName("Operation");
	public static final String RETURN_TYPE = "Return type";
	public static final String PARAMETER = "Parameter";

	public static final String DIRECTION = "Direction";

	public static final String TEMPLATE_PARAMETER = "TemplateParameter";

	public static final String TYPE_INFO = "TypeInfo";

	/**
	 * ConnectorRules compares association kinds against this value to find association-class
	 * links.
	 */
	public static final String ASSOCIATION_CLASS = "AssociationClass";
	public static final String ORM_COLLECTION_TYPE = "ORM Collection Type";
}
