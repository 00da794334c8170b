/*
 * Undo step for a figure's stereotypes that stores stereotype ids rather than the objects. Each
 * call to undo snapshots the present ids, empties the collection, re-adds the kept ids found in
 * the repository and then keeps the snapshot. Because of that swap the same method serves as both
 * undo and redo.
 */
package icons;

import java.util.Iterator;

/**
 * Undo step for the stereotypes of the element a figure shows: keeps the ids of the stereotypes
 * applied when the edit was made; undo (and redo) swaps them with the present ones, looking the
 * stereotypes up in the repository, and marks the figure for repainting.
 */
public class StereotypeEdit extends UndoEdit {

	private final ComponentState figure;

	private final ActionHandler property;

	private final ModelRepository repository;

	private String[] kept;

	public StereotypeEdit(ComponentState figure, ActionHandler property, ModelRepository repository) {
		this.figure = figure;
		this.property = property;
		this.repository = repository;
		// The snapshot is taken here, so the edit has to be created while the stereotypes are
		// still in their old state.
		this.kept = currentIds();
	}

	private String[] currentIds() {
		Object value = property.getValueAsObject();
		// A property value that isn't a collection counts as no stereotypes.
		if (!(value instanceof ElementCollection)) {
			return new String[0];
		}
		ElementCollection stereotypes = (ElementCollection) value;
		String[] ids = new String[stereotypes.metaModelElementCount()];
		int i = 0;
		for (Iterator it = stereotypes.metaModelElementIterator(); it.hasNext();) {
			ids[i++] = ((ModelElement2) it.next()).getId();
		}
		return ids;
	}

	public void undo() {
		String[] present = currentIds();
		ElementCollection stereotypes = property.getValue();
		// The collection is emptied first, so the result holds exactly the kept stereotypes that
		// still exist.
		for (ModelElement element : stereotypes.toMetaModelElementArray()) {
			stereotypes.removeMetaModelElement(element);
		}
		for (String id : kept) {
			// Ids no longer found in the repository are dropped without notice, so the restored
			// set can be smaller than the one kept.
			ModelElement stereotype = repository.findById(id);
			if (stereotype != null) {
				stereotypes.addMetaModelElement(stereotype);
			}
		}
		// Example: kept [a] and present [a, b]; undo leaves [a] and keeps [a, b], so the next call
		// restores [a, b].
		kept = present;
		if (figure != null) {
			figure.setDirty(true);
		}
	}
}
