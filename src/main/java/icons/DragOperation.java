/*
 * A fixed value made of a resize flag and a repeat count. MOVE and RESIZE are shared instances
 * with count 0, and callers build other instances for repeated pastes.
 */
package icons;

/**
 * What a gesture does to the shapes it takes: moves them, or resizes them from their bottom
 * right corner; and, for a paste, how many times in a row the same shapes were pasted (each
 * repeat is placed a step further from the original).
 */
public final class DragOperation {
	public static final DragOperation MOVE = new DragOperation(false, 0);
	public static final DragOperation RESIZE = new DragOperation(true, 0);

	private final boolean resize;
	/**
	 * Stored as given; nothing here checks that it is non-negative.
	 */
	private final int repeatCount;

	public DragOperation(boolean resize, int repeatCount) {
		this.resize = resize;
		this.repeatCount = repeatCount;
	}

	public boolean isResize() {
		return resize;
	}

	public int getRepeatCount() {
		return repeatCount;
	}
}
