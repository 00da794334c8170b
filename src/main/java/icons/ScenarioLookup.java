/*
 * Walks up composite owners from an element until it reaches an ElementRelation.
 */
package icons;

/**
 * Finds the scenario (flow of events) a model element belongs to.
 */
class ScenarioLookup {

	/**
	 * The scenario that holds the element (a step, a nested step, an extension or one of its
	 * steps), the element itself when it is a scenario, or null when it is in none.
	 */
	static ElementRelation findScenario(ModelElement2 element) {
		ModelElement2 current = element;
		while (current != null && !(current instanceof ElementRelation)) {
			// An element that is not a MetaModelElement has no owner to follow, so the walk ends
			// with null; a nested step climbs step by step to its scenario.
			current = current instanceof MetaModelElement ? ((MetaModelElement) current).getCompositeOwner() : null;
		}
		return (ElementRelation) current;
	}
}
