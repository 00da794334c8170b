/*
 * An immutable pair, passed with a request to move shapes: the drag operation, and whether the
 * move came from an arrow-key step.
 */
package icons;

/**
 * What a move of shapes on a canvas is doing, handed to the canvas when it orders the shapes to
 * move: the operation (a move or a resize), and whether it is a step made with the arrow keys.
 */
public final class MoveContext {
	private final DragOperation operation;
	private final boolean arrowKey;

	public MoveContext(DragOperation operation, boolean arrowKey) {
		this.operation = operation;
		this.arrowKey = arrowKey;
	}

	public DragOperation getOperation() {
		return operation;
	}

	public boolean isArrowKey() {
		return arrowKey;
	}
}
