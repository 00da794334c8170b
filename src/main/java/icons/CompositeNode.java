/*
 * Records, per path and per occurrence, the branch paths that leave a fork and the step where they
 * meet again. Branch lists are keyed by the PathBuilder instance, then indexed by occurrence, and
 * getBranches grows them on demand; addBranch builds on it. copyBranches must run just after a
 * copied path has reached this fork, because it works out the occurrence from how often the copy
 * already contains the fork.
 */
package icons;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A fork in a path: a step from which several branch paths run until they meet at a join.
 * The same fork can occur more than once in a path (e.g. inside a loop); each occurrence
 * keeps its own branches, numbered from 0.
 */
public class CompositeNode extends TreeGroup {
	private final Map<PathBuilder, List<List<PathBuilder>>> branches = new HashMap<PathBuilder, List<List<PathBuilder>>>();
	private final Map<PathBuilder, Column> joins = new HashMap<PathBuilder, Column>();
	private boolean open = true;

	public CompositeNode() {
		super(null);
	}

	/** A fork with the given label (null for none). */
	public CompositeNode(String label) {
		super(label);
	}

	/** The branches of one occurrence of this fork in the path (created empty on first use). */
	public List<PathBuilder> getBranches(PathBuilder path, int occurrence) {
		List<List<PathBuilder>> all = branches.get(path);
		if (all == null) {
			all = new ArrayList<List<PathBuilder>>();
			branches.put(path, all);
		}
		// A negative occurrence is treated as occurrence 0.
		int index = Math.max(0, occurrence);
		// Pads the list with empty lists. For example, asking for occurrence 2 on a path with none
		// yet creates lists 0, 1 and 2 and returns the last.
		while (all.size() <= index) {
			all.add(new ArrayList<PathBuilder>());
		}
		return all.get(index);
	}

	/** Adds a branch to one occurrence of this fork in the path. */
	public void addBranch(PathBuilder path, int occurrence, PathBuilder branch) {
		getBranches(path, occurrence).add(branch);
	}

	/**
	 * Gives the copy of a path copies of this fork's branches, for the occurrence the copy has
	 * just reached (the fork is its last step so far). The branches are paired by index.
	 */
	public void copyBranches(PathBuilder from, PathBuilder to) {
		// A copy that holds this fork twice gives occurrence 1, so it pairs with the second set of
		// branches of the source path.
		int occurrence = to.countStep(this) - 1;
		List<PathBuilder> source = getBranches(from, occurrence);
		List<PathBuilder> target = getBranches(to, occurrence);
		for (PathBuilder branch : source) {
			PathBuilder copy = new PathBuilder();
			// Each branch gets its own new PathBuilder, which copyTo fills, so the target list
			// does not hold the source's branch objects.
			branch.copyTo(copy);
			target.add(copy);
		}
		Column join = joins.get(from);
		// The join step is shared between the two paths, not copied, and it is only set when the
		// source path has one.
		if (join != null) {
			joins.put(to, join);
		}
	}

	/** The step where the branches of this fork meet again in the path, or null. */
	public Column getJoin(PathBuilder path) {
		return joins.get(path);
	}

	public void setJoin(PathBuilder path, Column join) {
		joins.put(path, join);
	}

	/** Whether the fork is still open (its branches not yet joined). */
	public boolean isOpen() {
		return open;
	}

	public void setOpen(boolean open) {
		this.open = open;
	}
}
