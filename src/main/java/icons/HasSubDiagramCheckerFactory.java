/*
 * Creates a SubDiagramPresenceFilter and sets its flag and diagram type from the element. Each
 * attribute defaults to the value the new filter already holds, so a missing attribute leaves it
 * unchanged.
 */
package icons;

/** Reads a HasSubDiagramChecker element: "flag" (default true) and "diagramType". */
public class HasSubDiagramCheckerFactory extends ConditionReader {

	@Override
	protected Condition2 createCondition() {
		return new SubDiagramPresenceFilter();
	}

	@Override
	protected void applyAttributes(Condition2 condition, XmlElement element) {
		SubDiagramPresenceFilter filter = (SubDiagramPresenceFilter) condition;
		filter.setFlag(readBoolean(element, "flag", Boolean.valueOf(filter.isFlag())).booleanValue());
		filter.setDiagramType(element.getAttribute("diagramType", filter.getDiagramType()));
	}
}
