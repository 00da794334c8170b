/*
 * Bounds handler base that decides whether a caption keeps the bounds it asks for or gets bounds
 * computed from its owner. apply calls resolve with the context's own policy and then either
 * returns the requested bounds or calls the subclass's computeBounds.
 */
package icons;

import java.awt.Rectangle;

/**
 * A bounds handler that lets a detached caption, or one outside its owner that asks to follow,
 * keep the bounds it asks for; a caption inside its owner gets the bounds {@link #computeBounds}
 * works out from the owner.
 */
public abstract class BoundsBase implements BoundsHandler {

	/**
	 * A detached caption always follows itself; an attached one follows itself only when it asked
	 * to and lies outside its owner. A null caption, or one inside its owner, gives FIT_OWNER.
	 */
	public BoundsPolicy resolve(BoundsContext context, BoundsPolicy initialPolicy) {
		NodeCaption caption = context.getCaption();
		if (caption != null && (caption.isDetached() || (initialPolicy == BoundsPolicy.FOLLOW_CAPTION && !caption.isInsideOwner()))) {
			return BoundsPolicy.FOLLOW_CAPTION;
		}
		return BoundsPolicy.FIT_OWNER;
	}

	public Rectangle apply(BoundsContext context, Rectangle bounds) {
		if (resolve(context, context.getPolicy()) == BoundsPolicy.FOLLOW_CAPTION) {
			// The requested rectangle is returned as given, not a copy.
			return bounds;
		}
		return computeBounds(context);
	}

	/** The bounds of the caption worked out from its owner, in the coordinates of its parent. */
	protected abstract Rectangle computeBounds(BoundsContext context);
}
