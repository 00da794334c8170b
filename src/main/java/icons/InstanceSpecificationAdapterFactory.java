/*
 * Gives every column the same TypedCellAdapter: no properties in the first array, and the slots
 * and classifiers keys in the second.
 */
package icons;

/**
 * Makes the cell adapter of instance specifications: their slots and classifiers are lists, not edited as text.
 */
class InstanceSpecificationAdapterFactory implements CellAdapterFactory {
	public CellAdapter createAdapter(SpecView owner, String columnId) {
		return new TypedCellAdapter(owner, columnId, new String[0], new String[] { InstanceModelTypes.SLOTS_PROPERTY, InstanceModelTypes.CLASSIFIERS_PROPERTY });
	}
}
