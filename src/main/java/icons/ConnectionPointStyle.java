/*
 * Decides from a node kind and a bit mask whether a node's name is shown, and pushes that decision
 * to its owner each time the mask changes, through refresh.
 */
package icons;

/**
 * How a decision or merge node shows itself: its name is shown only while the diagram's display
 * mask has the bit of the node kind.
 */
public class ConnectionPointStyle {

	/** Node kind: a decision node. */
	public static final int DECISION = 0;
	/** Node kind: a merge node. */
	public static final int MERGE = 1;
	/** Display mask bit: decision nodes show their names. */
	public static final int SHOW_DECISION_NAME = 1;
	/** Display mask bit: merge nodes show their names. */
	public static final int SHOW_MERGE_NAME = 1 << 1;

	private final int kind;
	private final ConnectionPointOwner owner;
	/**
	 * Starts with every bit set, so names are shown until a diagram mask is applied.
	 */
	private int displayMask = ~0;

	public ConnectionPointStyle(int kind, ConnectionPointOwner owner) {
		this.kind = kind;
		this.owner = owner;
	}

	/** The display mask bit that shows the name of this kind of node. */
	public int getMask() {
		// Any kind other than MERGE, unknown values included, maps to the decision bit; e.g. kind
		// 1 gives mask 2, kind 0 gives mask 1.
		return kind == MERGE ? SHOW_MERGE_NAME : SHOW_DECISION_NAME;
	}

	/** Takes over the diagram's display mask and shows or hides the name accordingly. */
	public void setDisplayMask(int displayMask) {
		this.displayMask = displayMask;
		refresh();
	}

	public boolean isNameShown() {
		// With mask 1 (decision names only), a merge node tests 1 & 2 = 0, so its name is hidden.
		return (displayMask & getMask()) != 0;
	}

	/** Brings the owner in line with the style. */
	public void refresh() {
		owner.setNameShown(isNameShown());
		owner.repaint();
	}
}
