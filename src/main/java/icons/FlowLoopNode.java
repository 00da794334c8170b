/*
 * Records, for each loop marker, the paths in which its loop has already been completed.
 */
package icons;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * A loop marker where a loop starts: once a path has run through the loop, the loop is completed
 * in that path and the path drops the steps that repeat it.
 */
public class FlowLoopNode extends LoopMarker {
	/**
	 * The set compares by identity, so two paths that are equal by equals still count separately.
	 */
	private final Set<PathBuilder> completedIn = Collections.newSetFromMap(new IdentityHashMap<PathBuilder, Boolean>());

	public FlowLoopNode(String label) {
		super(label);
	}

	/** Whether the loop is already completed in the path. */
	public boolean isComplete(PathBuilder path) {
		return completedIn.contains(path);
	}

	public void complete(PathBuilder path) {
		completedIn.add(path);
	}
}
