package icons;

import java.awt.Rectangle;

/**
 * A bounds handler that lets a detached caption keep the bounds it asks for and gives an
 * attached caption the bounds {@link #computeBounds} works out from its owner.
 */
public abstract class BoundsBase implements BoundsHandler {

	public BoundsPolicy resolve(BoundsContext context, BoundsPolicy initialPolicy) {
		NodeCaption caption = context.getCaption();
		return (caption != null && caption.isDetached()) ? BoundsPolicy.FOLLOW_CAPTION : BoundsPolicy.FIT_OWNER;
	}

	public Rectangle apply(BoundsContext context, Rectangle bounds) {
		if (resolve(context, context.getPolicy()) == BoundsPolicy.FOLLOW_CAPTION) {
			return bounds;
		}
		return computeBounds(context);
	}

	/** The bounds of the caption worked out from its owner, in the coordinates of its parent. */
	protected abstract Rectangle computeBounds(BoundsContext context);
}
