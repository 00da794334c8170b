/*
 * Builds one new UseCaseCellAdapter per request, bound to the given owner view and column id.
 */
package icons;

/**
 * Makes the cell adapter of use cases: actor columns, the use case details command and the use case flags.
 */
class UseCaseAdapterFactory implements CellAdapterFactory {
	public CellAdapter createAdapter(SpecView owner, String columnId) {
		return new UseCaseCellAdapter(owner, columnId);
	}
}
