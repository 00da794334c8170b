package icons;

import java.awt.Rectangle;

/**
 * Decides the bounds of a caption placed on or moved within its owner.
 */
public interface BoundsHandler {
	/** The policy that holds for the context, given the one the caption asked for. */
	BoundsPolicy resolve(BoundsContext context, BoundsPolicy initialPolicy);

	/** The bounds the caption gets when it asks for the given ones. */
	Rectangle apply(BoundsContext context, Rectangle bounds);
}
