/*
 * Cell adapter factory for stereotype rows: no property is edited as text, and the tagged value
 * definitions column is a list.
 */
package icons;

/**
 * Makes the cell adapter of stereotypes: their tagged value definitions are a list, not edited as text.
 */
class StereotypeAdapterFactory implements CellAdapterFactory {
	public CellAdapter createAdapter(SpecView owner, String columnId) {
		return new TypedCellAdapter(owner, columnId, new String[0], new String[] { Stereotype.TAGGED_VALUE_DEFINITIONS_PROPERTY });
	}
}
