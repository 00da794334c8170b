/*
 * Remembers an element and its parent at construction. Each undo moves the element back under the
 * kept parent and keeps the parent it left instead, so a second undo moves it forward again.
 */
package icons;

/**
 * Undo of moving a model element to another parent. Record it before the move; each run puts
 * the element back under the kept parent and keeps the one it leaves.
 */
public class ElementMoveEdit extends UndoEdit {
	private ModelElement2 element;
	private ModelElement2 parent;

	public ElementMoveEdit(ModelElement2 element) {
		this.element = element;
		this.parent = element.getParent();
	}

	@Override
	public void undo() {
		// A released or deleted element is left untouched.
		if (element == null || element.isDeleted()) {
			return;
		}
		ModelElement2 current = element.getParent();
		if (parent != null) {
			parent.addChild(element);
		} else if (current != null) {
			current.removeChild(element);
		}
		parent = current;
	}

	@Override
	public void release() {
		// Once the references are cleared, any later undo returns at the null check.
		element = null;
		parent = null;
		super.release();
	}
}
