/*
 * Typed list of procedure entries attached to a step under testProcedures; of() is the one way in,
 * and it turns a generic stored collection into this type.
 */
package icons;

import java.util.Iterator;

/**
 * The testing-procedure texts of a step: one {@link ProcedureEntry} per testing procedure of the
 * scenario, held by the step in "testProcedures".
 */
public class ProcedureSet extends ModelElementList {

	public static final String PROPERTY = "testProcedures";

	public ProcedureSet() {
	}

	/**
	 * The entries of the step. With create true a set is made (and kept by the step) when it
	 * holds none; without, a step that holds none gives null.
	 */
	public static ProcedureSet of(MetaModelElement owner, boolean create) {
		ElementCollection current = owner.getModelPropertyAsCompositeMetaModelElementCollection(PROPERTY, false);
		if (current instanceof ProcedureSet) {
			return (ProcedureSet) current;
		}
		// A stored collection of another class is always converted and put back under the
		// property, even with create false; only a missing one is left alone when create is false.
		if (current == null && !create) {
			return null;
		}
		ProcedureSet set = new ProcedureSet();
		if (current != null) {
			for (Iterator it = current.metaModelElementIterator(); it.hasNext();) {
				set.addMetaModelElement((ModelElement2) it.next());
			}
		}
		owner.setCollection(PROPERTY, set);
		return set;
	}
}
