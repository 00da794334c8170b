package icons;

import java.util.Vector;

/**
 * Finds the figures in the region of an owner node that a query asks for.
 */
public interface OwnerFinder {
	/** The figures found, or null when none is. */
	Vector find(Query query);
}
