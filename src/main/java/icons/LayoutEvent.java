/*
 * Pairs a node with a kind code, BOUNDS or CHILDREN; the constructor accepts any integer and does
 * not check it.
 */
package icons;

/**
 * A request to lay a node out again, telling why: its bounds or its children changed.
 */
public class LayoutEvent {
	public static final int BOUNDS = 0;
	public static final int CHILDREN = 1;

	private final BaseNode node;
	private final int kind;

	public LayoutEvent(BaseNode node, int kind) {
		this.node = node;
		this.kind = kind;
	}

	public BaseNode getNode() {
		return node;
	}

	public int getKind() {
		return kind;
	}
}
