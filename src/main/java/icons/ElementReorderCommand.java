/*
 * An undo edit that takes an ordered snapshot of a collection's members and puts it back, keeping
 * the replaced members so that the next run can restore them in turn.
 */
package icons;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Undo of a change to the order or the members of an element collection. Record it before the
 * change; each run swaps the kept elements (in their order) with the current ones.
 */
public class ElementReorderCommand extends UndoEdit {
	private ElementCollection collection;
	private List elements;

	public ElementReorderCommand(ElementCollection collection) {
		this.collection = collection;
		this.elements = currentElements();
	}

	/**
	 * Copies the members in iteration order, so later changes to the collection do not alter the
	 * snapshot.
	 */
	private List currentElements() {
		List list = new ArrayList();
		Iterator iterator = collection.metaModelElementIterator();
		while (iterator.hasNext()) {
			list.add(iterator.next());
		}
		return list;
	}

	@Override
	public void undo() {
		// After release, undo does nothing.
		if (collection == null) {
			return;
		}
		// Worked run: kept [A, B, C], current [C, A, D]. D is removed, A moves to 0, B is added at
		// 1 and C moves to 2, giving [A, B, C]. The old current list becomes the kept one, so the
		// next run returns to [C, A, D].
		List current = currentElements();
		// Removals come first, so the indexes used below count only kept members.
		for (int i = 0; i < current.size(); i++) {
			ModelElement2 element = (ModelElement2) current.get(i);
			if (!elements.contains(element)) {
				collection.removeMetaModelElement(element);
			}
		}
		for (int i = 0; i < elements.size(); i++) {
			ModelElement2 element = (ModelElement2) elements.get(i);
			if (collection.containsMetaModelElement(element)) {
				collection.moveMetaModelElementToIndex(element, i);
			} else {
				collection.addMetaModelElement(element, i);
			}
		}
		elements = current;
	}

	@Override
	public void release() {
		collection = null;
		elements = null;
		super.release();
	}
}
