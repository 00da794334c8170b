/*
 * An immutable pair of flags, fixed at construction, saying whether the selection may move up and
 * whether it may move down.
 */
package icons;

/**
 * Whether the selection of a decision table grid can move: a condition or action up or down
 * within its section, or a rule one column left (up) or right (down).
 */
class MoveState {

	private final boolean canMoveUp;
	private final boolean canMoveDown;

	MoveState(boolean canMoveUp, boolean canMoveDown) {
		this.canMoveUp = canMoveUp;
		this.canMoveDown = canMoveDown;
	}

	boolean canMoveUp() {
		return canMoveUp;
	}

	boolean canMoveDown() {
		return canMoveDown;
	}
}
