/*
 * Creates the cell adapter for one column of a specification view, given the owning view and the
 * column's id.
 */
package icons;

/**
 * Makes the cell adapter of the columns of one model type in a specification view (see
 * {@link CellAdapterRegistry}).
 */
interface CellAdapterFactory {
	CellAdapter createAdapter(SpecView owner, String columnId);
}
