/*
 * A model element list typed for a user story's scenarios. The constructors only pass their
 * arguments to the base list. The methods read or add through its meta model element methods.
 */
package icons;

/**
 * The scenarios (step containers) of a user story.
 */
public class ElementRelationList extends ModelElementList {

	public ElementRelationList() {
	}

	public ElementRelationList(ListOwner source) {
		super(source);
	}

	public ElementRelationList(LoadSession session, Object[] ids, boolean composite, Object owner, String propertyName) {
		super(session, ids, composite, owner, propertyName);
	}

	public ElementRelationList(LoadSession session, Object[] ids, Object owner, String propertyName) {
		super(session, ids, owner, propertyName);
	}

	/** The relations (scenarios) in the list, in order. */
	public java.util.Iterator relationIterator() {
		return metaModelElementIterator();
	}

	/** The scenarios in the list, in order; null when there are none. */
	public ElementRelation[] toScenarioArray() {
		java.util.List<ElementRelation> scenarios = new java.util.ArrayList<ElementRelation>();
		for (java.util.Iterator it = metaModelElementIterator(); it.hasNext();) {
			Object element = it.next();
			if (element instanceof ElementRelation) {
				scenarios.add((ElementRelation) element);
			}
		}
		// Returns null rather than an empty array when no scenario is found, so callers must check
		// for null. Entries that are not ElementRelation are skipped.
		return scenarios.isEmpty() ? null : scenarios.toArray(new ElementRelation[scenarios.size()]);
	}

	/** Appends the scenario to the list. */
	public boolean addScenario(ElementRelation scenario) {
		// Returns the base list's result of adding.
		return addMetaModelElement(scenario);
	}
}
