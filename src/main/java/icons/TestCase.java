/*
 * Reads the steps through the generic composite collection property "steps" and returns them as a
 * newly built ElementList. Because stepsOf takes any MetaModelElement, it works for any element
 * that has a steps property.
 */
package icons;

import java.util.Iterator;

/**
 * A test case (model type "TestCase"): its test steps are held in its "steps" property, in
 * order; each step may hold steps of its own.
 */
public class TestCase extends ModelElement {

	public static final String STEPS = "steps";

	public TestCase(ModelRepository repository) {
		super("TestCase", repository);
	}

	/**
	 * The steps of the test case, in order. With create false, null when it has none stored; with
	 * create true the (empty) list is made and kept by the test case.
	 */
	public ElementList getChildren(boolean create) {
		return stepsOf(this, create);
	}

	/** The steps held in the element's "steps" property, as a list (null when none is stored). */
	static ElementList stepsOf(MetaModelElement owner, boolean create) {
		ElementCollection steps = owner.getModelPropertyAsCompositeMetaModelElementCollection(STEPS, create);
		// With create false and no stored steps, null is passed through instead of an empty list.
		if (steps == null) {
			return null;
		}
		// Built anew on each call and filled in the stored order, with its size set from the
		// current count.
		ElementList list = new ElementList(steps.metaModelElementCount());
		for (Iterator it = steps.metaModelElementIterator(); it.hasNext();) {
			list.add(it.next());
		}
		return list;
	}
}
