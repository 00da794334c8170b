/*
 * Creates a RelationshipPresenceFilter and copies the element's attributes onto it, each one
 * falling back to the filter's current value when absent.
 */
package icons;

/**
 * Reads a HasRelationshipChecker element: "flag" (default true), "modelType" or "modelTypes"
 * (comma-separated) and "direction".
 */
public class HasRelationshipCheckerFactory extends ConditionReader {

	@Override
	protected Condition2 createCondition() {
		return new RelationshipPresenceFilter();
	}

	@Override
	protected void applyAttributes(Condition2 condition, XmlElement element) {
		RelationshipPresenceFilter filter = (RelationshipPresenceFilter) condition;
		filter.setFlag(readBoolean(element, "flag", Boolean.valueOf(filter.isFlag())).booleanValue());
		filter.setModelType(element.getAttribute("modelType", filter.getModelType()));
		// Here a missing "modelTypes" hands null to parseList instead of the filter's current
		// list, so the value set then depends on how parseList treats null.
		filter.setModelTypes(parseList(element.getAttribute("modelTypes", (String) null)));
		filter.setDirection(element.getAttribute("direction", filter.getDirection()));
	}
}
