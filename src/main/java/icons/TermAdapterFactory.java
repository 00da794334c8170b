/*
 * Builds a TypedCellAdapter for any column, passing an empty first array and the names of the four
 * term list properties as the second array.
 */
package icons;

/**
 * Makes the cell adapter of glossary terms: their aliases, other forms, sub terms and related terms are lists, not edited as text.
 */
class TermAdapterFactory implements CellAdapterFactory {
	public CellAdapter createAdapter(SpecView owner, String columnId) {
		return new TypedCellAdapter(owner, columnId, new String[0], new String[] { TermElement.ALIASES, TermElement.OTHER_FORMS, TermElement.SUB_TERMS, TermElement.RELATED_TERMS });
	}
}
