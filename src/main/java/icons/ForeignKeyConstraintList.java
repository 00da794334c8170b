/*
 * Wraps a column's constraint list, which may be null, and treats null as empty so callers never
 * need to check for it.
 */
package icons;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The foreign key constraints of a database column (see {@link DbColumn#getForeignKeyConstraints()}).
 */
public class ForeignKeyConstraintList {

	private final ModelElementList list;

	/** @param list the column's constraint list, or null when it has none */
	public ForeignKeyConstraintList(ModelElementList list) {
		this.list = list;
	}

	public int size() {
		// Counts every element in the list, while toConstraintArray keeps only
		// ForeignKeyConstraint ones, so the array can be shorter than this count.
		return list == null ? 0 : list.metaModelElementCount();
	}

	/** The constraints in order; empty, never null. */
	public ForeignKeyConstraint[] toConstraintArray() {
		List<ForeignKeyConstraint> result = new ArrayList<ForeignKeyConstraint>();
		if (list != null) {
			for (Iterator it = list.metaModelElementIterator(); it.hasNext();) {
				Object element = it.next();
				// Elements of any other type are skipped.
				if (element instanceof ForeignKeyConstraint) {
					result.add((ForeignKeyConstraint) element);
				}
			}
		}
		return result.toArray(new ForeignKeyConstraint[result.size()]);
	}
}
