/*
 * Finds the columns of a foreign key: scans every DbColumn in the key's repository and keeps those
 * whose reference list holds a ColumnReference to that same key.
 */
package icons;

import java.util.ArrayList;
import java.util.List;
import java.util.Iterator;

/**
 * Finds the database columns that take part in a foreign key.
 */
public final class ColumnLookup {

	private ColumnLookup() {
	}

	/**
	 * The columns of the foreign key's repository that hold a constraint of that key, in
	 * repository order; null when the key belongs to no repository.
	 */
	public static Iterator findReferencingColumns(ForeignKey foreignKey) {
		ModelRepository repository = foreignKey.getModelRepository();
		if (repository == null) {
			return null;
		}
		List<DbColumn> columns = new ArrayList<DbColumn>();
		ModelElement[] elements = repository.getElementsOfType(DbColumn.MODEL_TYPE);
		// A null element array counts as empty.
		for (int i = 0; elements != null && i < elements.length; i++) {
			// Elements that are not a DbColumn are skipped.
			if (!(elements[i] instanceof DbColumn)) {
				continue;
			}
			DbColumn column = (DbColumn) elements[i];
			ModelElementList references = column.getReferenceList();
			int count = references == null ? 0 : references.metaModelElementCount();
			for (int j = 0; j < count; j++) {
				ModelElement2 reference = references.getMetaModelElementAt(j);
				// Compared by identity, so only this very ForeignKey instance counts.
				if (reference instanceof ColumnReference && ((ColumnReference) reference).getForeignKey() == foreignKey) {
					columns.add(column);
					// Stopping here adds a column once, even when it holds several constraints of
					// the same key.
					break;
				}
			}
		}
		// Iterates a new list, which is empty, not null, when the key has a repository but no
		// column refers to it.
		return columns.iterator();
	}
}
