package icons;

/**
 * How a caption's bounds are decided: kept as the caption asks for them (its text size or where
 * the user dragged it), or computed by the caption's bounds handler from its owner.
 */
public enum BoundsPolicy {
	/** The caption keeps the bounds it asks for. */
	FOLLOW_CAPTION,
	/** The bounds handler computes the bounds from the owner. */
	FIT_OWNER
}
