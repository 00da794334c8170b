/*
 * Immutable pair of the caption being placed and the policy it asked for, passed to a bounds
 * handler.
 */
package icons;

/**
 * What a bounds handler decides for: the caption being placed and the policy it asked for.
 */
public class BoundsContext {
	private final NodeCaption caption;
	private final BoundsPolicy policy;

	public BoundsContext(NodeCaption caption, BoundsPolicy policy) {
		this.caption = caption;
		this.policy = policy;
	}

	public NodeCaption getCaption() {
		return caption;
	}

	public BoundsPolicy getPolicy() {
		return policy;
	}
}
