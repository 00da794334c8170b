/*
 * Each call builds a new TypedCellAdapter for the view and column, passing three flag names and an
 * empty array.
 */
package icons;

/**
 * Makes the cell adapter of actors: as classifiers they offer the abstract, leaf and root flags.
 */
class ActorAdapterFactory implements CellAdapterFactory {
	public CellAdapter createAdapter(SpecView owner, String columnId) {
		return new TypedCellAdapter(owner, columnId, new String[] { "abstract", "leaf", "root" }, new String[0]);
	}
}
