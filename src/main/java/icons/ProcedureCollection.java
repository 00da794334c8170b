/*
 * A composite list of a business process's procedures. The static of method finds the list stored
 * under "bpProcedures", converts a plain one, or makes a new one. toProcedureArray gives back only
 * the BpProcedure entries.
 */
package icons;

import java.util.Iterator;

/**
 * The procedures of a business process element (its "bpProcedures" property), in order.
 */
public class ProcedureCollection extends ModelElementList {

	public static final String PROPERTY = "bpProcedures";

	public ProcedureCollection() {
		// Composite, so the collection owns the procedures it holds.
		setComposite(true);
	}

	/** The procedures held (elements of other kinds are skipped). */
	public BpProcedure[] toProcedureArray() {
		java.util.List<BpProcedure> procedures = new java.util.ArrayList<BpProcedure>();
		// Entries that are not BpProcedure are left out, so the array can be shorter than the
		// list.
		for (Iterator it = metaModelElementIterator(); it.hasNext();) {
			Object element = it.next();
			if (element instanceof BpProcedure) {
				procedures.add((BpProcedure) element);
			}
		}
		return procedures.toArray(new BpProcedure[procedures.size()]);
	}

	/**
	 * The procedures of the element. With attach true a collection is made (and kept by the
	 * element) when it holds none, and a plain list read from a file becomes a procedure
	 * collection; without, an element that holds none gives an empty collection that is not kept.
	 */
	public static ProcedureCollection of(MetaModelElement owner, boolean attach) {
		// Reads without creating (false); null means the element holds no list.
		ElementCollection current = owner.getModelPropertyAsCompositeMetaModelElementCollection(PROPERTY, false);
		if (current instanceof ProcedureCollection) {
			return (ProcedureCollection) current;
		}
		ProcedureCollection procedures = new ProcedureCollection();
		if (current != null) {
			// A plain list's entries are copied over in order; each must be a ModelElement2, or
			// the cast fails.
			for (Iterator it = current.metaModelElementIterator(); it.hasNext();) {
				procedures.addMetaModelElement((ModelElement2) it.next());
			}
		}
		// A converted list is always stored back; a new empty one is stored only with attach, e.g.
		// of(e, false) on a bare element gives an empty collection that e does not keep.
		if (attach || current != null) {
			owner.setCollection(PROPERTY, procedures);
		}
		return procedures;
	}
}
