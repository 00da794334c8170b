package icons;

import java.util.Vector;

/**
 * A figure that owns other figures.
 */
public interface ElementOwner {
	/** The figures owned, or null when there are none. */
	Vector getOwnedElements();
}
