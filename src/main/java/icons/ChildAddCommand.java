/*
 * Undoable edit that moves an element back and forth between two parents, flipping the remembered
 * parent each time so the same undo call also serves as redo.
 */
package icons;

/**
 * Undo of moving a model element under a new parent. Record it before the element is added to
 * the new parent: it notes the parent the element has then (null for none). Each run swaps the
 * element's current parent with the noted one.
 */
public class ChildAddCommand extends UndoEdit {
	private ModelElement2 element;
	private ModelElement2 otherParent;

	public ChildAddCommand(ModelElement2 element) {
		this.element = element;
		this.otherParent = element != null ? element.getParent() : null;
	}

	@Override
	public void undo() {
		if (element == null) {
			return;
		}
		ModelElement2 current = element.getParent();
		if (current != null) {
			current.removeChild(element);
		}
		if (otherParent != null) {
			otherParent.addChild(element);
		}
		// The parent just left becomes the one to restore next, so a second call moves the element
		// back; a null on either side only skips that removal or addition.
		otherParent = current;
		ModelRepository repository = element.getModelRepository();
		if (repository != null) {
			repository.setModified(true);
		}
	}

	@Override
	public void release() {
		element = null;
		otherParent = null;
	}
}
