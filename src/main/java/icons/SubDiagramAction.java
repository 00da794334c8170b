/*
 * Records one add or remove of a diagram under an owner element and replays it through apply. undo
 * applies the opposite of added and prepareRedo applies added again, so calling them in turn flips
 * the change back and forth.
 */
package icons;

import java.util.HashSet;

/**
 * Undo step for a diagram added to or removed from an element's sub-diagrams (as the model
 * structure's drag and drop does): undo reverses the change, redo makes it again.
 */
class SubDiagramAction extends UndoItemBase implements TrackedItem {
	private final ModelElement2 owner;
	private final DiagramElement3 diagram;
	private final boolean added;

	SubDiagramAction(ModelElement2 owner, DiagramElement3 diagram, boolean added) {
		this.owner = owner;
		this.diagram = diagram;
		this.added = added;
	}

	private void apply(boolean add) {
		if (add) {
			owner.addSubDiagram(diagram);
		}
		else {
			owner.removeSubDiagram(diagram);
		}
	}

	public void undo() {
		apply(!added);
	}

	/** The change was reversed in undo; nothing is left to finish. */
	public void finishUndo() {
	}

	public void prepareRedo() {
		apply(added);
	}

	/** The change was made again in prepareRedo; nothing is left to finish. */
	public void finishRedo() {
	}

	/**
	 * Adds a label string, not the action itself, to the raw HashSet; an add and a remove give
	 * different labels.
	 */
	public void collectItemsInto(HashSet collection) {
		collection.add(added ? "Add sub diagram" : "Remove sub diagram");
	}
}
