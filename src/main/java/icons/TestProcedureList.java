/*
 * Copies a collection's TestingProcedureContainer elements into its own list at construction, so
 * the count and the indexes no longer follow later changes to the collection.
 */
package icons;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The testing procedures of a scenario, in order (elements of other kinds are skipped). */
public class TestProcedureList {

	private final List<TestingProcedureContainer> procedures = new ArrayList<TestingProcedureContainer>();

	public TestProcedureList(ElementCollection source) {
		// A null collection leaves the list empty, so the count is 0.
		if (source != null) {
			for (Iterator it = source.metaModelElementIterator(); it.hasNext();) {
				Object next = it.next();
				if (next instanceof TestingProcedureContainer) {
					procedures.add((TestingProcedureContainer) next);
				}
			}
		}
	}

	public int metaModelElementCount() {
		return procedures.size();
	}

	/**
	 * Indexes follow the filtered order: with [procedure, note, procedure], index 1 is the second
	 * procedure. Out-of-range indexes throw.
	 */
	public TestingProcedureContainer getProcedure(int index) {
		return procedures.get(index);
	}
}
