/*
 * Gives each candidate column the plain CellAdapter, bound to the owning view and the column id.
 */
package icons;

/**
 * Makes the cell adapter of textual analysis candidates: their properties are edited in the cells as text.
 */
class CandidateItemAdapterFactory implements CellAdapterFactory {
	public CellAdapter createAdapter(SpecView owner, String columnId) {
		return new CellAdapter(owner, columnId);
	}
}
