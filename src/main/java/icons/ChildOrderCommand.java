/*
 * Undo edit for reordering: it snapshots the parent's children into a collection at construction
 * and on each undo, then swaps the snapshots.
 */
package icons;

/**
 * Undo of a change to the order of an element's children. Record it before the reorder; each run
 * puts the kept order back and keeps the order it replaced, so running it again redoes the change.
 */
public class ChildOrderCommand extends UndoEdit {
	private MetaModelElement parent;
	private ModelElementCollection order;

	public ChildOrderCommand(MetaModelElement parent) {
		this.parent = parent;
		this.order = currentOrder();
	}

	/**
	 * Builds a new collection each time, so later reorders do not alter a kept snapshot.
	 */
	private ModelElementCollection currentOrder() {
		ModelElementCollection collection = new ModelElementCollectionImpl();
		for (ModelElement child : parent.toChildrenArray()) {
			collection.addMetaModelElement(child);
		}
		return collection;
	}

	@Override
	public void undo() {
		// After release both fields are null and undo does nothing.
		if (parent == null) {
			return;
		}
		ModelElementCollection current = currentOrder();
		parent.reorderChildren(order);
		order = current;
	}

	@Override
	public void release() {
		parent = null;
		order = null;
		super.release();
	}
}
