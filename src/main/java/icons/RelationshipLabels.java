/*
 * Declares label constants for relationships: the role, multiplicity, navigability and aggregation
 * of each association end, the two ends of generalizations, the parts of dependencies and the ends
 * of transits. The association, generalization, realization, dependency and glossary labels are
 * fetched once from BpmnIconFactory.getInstance().getName when the interface is initialized, so
 * the factory must be usable at that point. The other values are fixed literals.
 */
package icons;

/////////////////////////////////////////////////////////////////////////////
public interface RelationshipLabels
{
	public static final String ASSOCIATION = BpmnIconFactory.getInstance().getName("Association");
	public static final String FROM_ROLE = "From Role";
	public static final String FROM_MULTIPLICITY = "From Multiplicity";
	public static final String FROM_NAVIGABLE = "From Navigable";
	public static final String FROM_AGGREGATION_KIND = "From Aggregation Kind";
	public static final String TO_ROLE = "To Role";
	public static final String TO_MULTIPLICITY = "To Multiplicity";
	public static final String TO_NAVIGABLE = "To Navigable";
	public static final String TO_AGGREGATION_KIND = "To Aggregation Kind";

	public static final String GENERALIZATION = BpmnIconFactory.getInstance().getName("Generalization");
	public static final String REALIZATION = BpmnIconFactory.getInstance().getName("Realization");
	public static final String GENERAL = "General";
	public static final String SPECIFIC = "Specific";

	/**
	 * These literal labels keep the same value whatever names the factory returns.
	 */
	public static final String SUPPLIER = "Supplier";
	public static final String CLIENT = "Client";
	public static final String TEMPLATE_INFO = "Template Info";
	public static final String DEPENDENCY = BpmnIconFactory.getInstance().getName("Dependency");
	public static final String USAGE = "Usage";
	public static final String TRANSIT_FROM = "Transit From";
	public static final String TRANSIT_TO = "Transit To";

	public static final String GLOSSARY = BpmnIconFactory.getInstance().getName("Glossary");
}
