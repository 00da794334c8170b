/*
 * Returns a new plain CellAdapter on every call, whatever the column; nothing is cached or shared.
 */
package icons;

/**
 * Makes the cell adapter of business rules: their properties are edited in the cells as text.
 */
class BusinessRuleAdapterFactory implements CellAdapterFactory {
	public CellAdapter createAdapter(SpecView owner, String columnId) {
		return new CellAdapter(owner, columnId);
	}
}
