/*
 * Static helpers only; the private constructor keeps the class from being instantiated.
 */
package icons;

/**
 * Checks on the elements of a database model made from classes.
 */
public final class ElementChecks {

	private ElementChecks() {
	}

	/**
	 * Whether the column is reserved by its table's mapping, so syncing with the class leaves it
	 * alone: it is the table's discriminator or version column.
	 */
	public static boolean isReserved(ModelElement2 column) {
		// A null column, or one whose parent is not a DbTable, is never reserved. The check
		// compares identity, so an equal but distinct column object does not count.
		ModelElement2 parent = column == null ? null : column.getParent();
		if (!(parent instanceof DbTable)) {
			return false;
		}
		DbTable table = (DbTable) parent;
		return column == table.getDiscriminatorColumn() || column == table.getVersionColumn();
	}
}
