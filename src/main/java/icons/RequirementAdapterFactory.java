/*
 * Gives every column the same plain cell adapter. The column id is handed to the adapter but does
 * not decide which adapter is made.
 */
package icons;

/**
 * Makes the cell adapter of requirements: their properties are edited in the cells as text.
 */
class RequirementAdapterFactory implements CellAdapterFactory {
	public CellAdapter createAdapter(SpecView owner, String columnId) {
		return new CellAdapter(owner, columnId);
	}
}
