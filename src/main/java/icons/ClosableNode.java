/*
 * Records which paths this fork has been closed in.
 */
package icons;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * A fork of a path that is closed in a path once its branches have met again, after which the
 * path drops the steps that kept it open.
 */
public class ClosableNode extends CompositeNode {
	/**
	 * The set works by identity, not equals, so closing the fork in one path never marks another
	 * equal path as closed. Closing twice in the same path keeps a single entry.
	 */
	private final Set<PathBuilder> closedIn = Collections.newSetFromMap(new IdentityHashMap<PathBuilder, Boolean>());

	public ClosableNode(String label) {
		super(label);
	}

	/** Whether the fork is already closed in the path. */
	public boolean isClosedIn(PathBuilder path) {
		return closedIn.contains(path);
	}

	public void closeIn(PathBuilder path) {
		closedIn.add(path);
	}
}
