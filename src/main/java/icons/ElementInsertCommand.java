/*
 * Records the adding or deleting of a model element as one reversible step that toggles the
 * element between present and deleted. Before each delete, noteTree walks the element's subtree
 * and stores parent–child pairs, every list or property that referred to each element, and the
 * parent's child order. Restoring replays those notes in order: undelete parents before children,
 * put back the sibling order, then reinsert each reference at its old index or set it again. After
 * every run, the element's repository is marked as modified.
 */
package icons;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Undo of adding (created true) or deleting (created false) a model element. Record it after
 * the element was created, or before it is deleted. Each run flips the element: a present
 * element is deleted, after its subtree and parents were noted; a deleted one is brought back
 * with that subtree under the same parents. onExecuted runs after each run.
 */
public class ElementInsertCommand extends UndoEdit {
	/**
	 * Set to null by release; undo, onExecuted and describe check for null before using it.
	 */
	private ModelElement2 element;
	/**
	 * Only chooses the label in describe; undo works from the element's deleted state, not from
	 * this flag.
	 */
	private final boolean created;
	/** Pairs of element and parent, parents first. */
	private List tree = new ArrayList();
	/** The lists and properties that held the elements (element, owner, property, index or null). */
	private List references = new ArrayList();
	/** The order of the element's parent's children before the delete, kept again by undo. */
	private ModelElementCollection siblings;

	public ElementInsertCommand(ModelElement2 element, boolean created) {
		this.element = element;
		this.created = created;
		// For a delete, the subtree must be noted now, while the element is still in the model.
		if (!created && element != null) {
			noteTree();
		}
	}

	@Override
	public void undo() {
		if (element == null) {
			return;
		}
		// The element's current state chooses the direction, so the same method serves both undo
		// and redo.
		if (element.isDeleted()) {
			restore();
		} else {
			// Noted again before every delete, so children and references added since the last run
			// are brought back too.
			noteTree();
			element.delete(this);
		}
		onExecuted();
	}

	/**
	 * Called after each undo or redo of the command.
	 */
	public void onExecuted() {
		ModelRepository repository = element != null ? element.getModelRepository() : null;
		if (repository != null) {
			repository.setModified(true);
		}
	}

	private void noteTree() {
		// Clearing first stops the notes of a previous run from being replayed twice.
		tree.clear();
		references.clear();
		siblings = null;
		// The sibling order is kept only when the parent is a MetaModelElement, which the
		// reordering needs.
		if (element.getParent() instanceof MetaModelElement) {
			siblings = new ModelElementCollectionImpl();
			for (ModelElement child : ((MetaModelElement) element.getParent()).toChildrenArray()) {
				siblings.addMetaModelElement(child);
			}
		}
		note(element, element.getParent());
	}

	private void note(ModelElement2 e, ModelElement2 parent) {
		tree.add(new ModelElement2[] { e, parent });
		// the delete takes the element out of the lists that refer to it; undo puts it back
		for (PropertyReference reference : e.toReferencedByArray()) {
			ModelElement2 owner = reference.getOwner();
			ElementCollection collection = owner.getModelPropertyAsMetaModelElementCollection(reference.getPropertyName(), false);
			// A list property records the element's position, while a single-valued property
			// records null so that restore sets it instead of inserting. E.g. an element third in
			// its owner's list records index 2.
			Integer index = collection != null ? Integer.valueOf(collection.indexOfMetaModelElement(e)) : null;
			references.add(new Object[] { e, owner, reference.getPropertyName(), index });
		}
		Iterator children = e.childIterator();
		while (children.hasNext()) {
			// Depth-first recursion notes each parent before its children, so restore undeletes
			// parents first.
			note((ModelElement2) children.next(), e);
		}
	}

	private void restore() {
		// Pairs are replayed in the order they were noted, so every parent exists again before its
		// children.
		for (int i = 0; i < tree.size(); i++) {
			ModelElement2[] pair = (ModelElement2[]) tree.get(i);
			if (pair[0] instanceof MetaModelElement) {
				((MetaModelElement) pair[0]).undelete(pair[1]);
			} else {
				ErrorLogger.warn("cannot restore " + pair[0]);
			}
		}
		// After undeleting, the parent's children are set back to the order noted before the
		// delete.
		if (siblings != null) {
			((MetaModelElement) element.getParent()).reorderChildren(siblings);
		}
		for (int i = 0; i < references.size(); i++) {
			Object[] held = (Object[]) references.get(i);
			ModelElement2 owner = (ModelElement2) held[1];
			// A non-null index means the reference was a list entry, which is put back at its old
			// position.
			if (held[3] != null) {
				owner.getModelPropertyAsMetaModelElementCollection((String) held[2], true).addMetaModelElement((ModelElement2) held[0], ((Integer) held[3]).intValue());
			} else {
				owner.setModelPropertyAsMetaModelElement((String) held[2], (ModelElement2) held[0]);
			}
		}
	}

	@Override
	public String describe() {
		String name = element != null ? element.getNickname() : "";
		// The label is looked up through Messages by the key "Create" or "Delete", followed by the
		// element's nickname.
		return Messages.getInstance().get(created ? "Create" : "Delete") + " " + name;
	}

	@Override
	public void release() {
		element = null;
		tree.clear();
		super.release();
	}
}
