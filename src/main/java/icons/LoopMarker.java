/*
 * Adds loop queries to an adapter node, all worked out on demand: each call rebuilds the target
 * list from the children and then the targets of the outgoing edges, so counts and indexes follow
 * later changes to the graph. The boolean mark records that a path builder has already cut the
 * loop here.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a flow graph where a loop comes back: several edges lead into it. Its targets are the
 * nodes it leads on to (its children and the targets of its outgoing edges); a marker without
 * targets is terminal. A path builder marks the marker once it has cut the loop at it.
 */
public class LoopMarker extends AdapterNode {
	private boolean marked;

	public LoopMarker(String label) {
		super(label);
	}

	/** Whether the loop returns here: more than one edge leads into the marker. */
	public boolean isEnd() {
		return isMeeting();
	}

	/** Whether the loop goes on from here (the marker has targets). */
	public boolean isStart() {
		return getCount() > 0;
	}

	/** Whether nothing follows the marker. */
	public boolean isTerminal() {
		return getCount() == 0;
	}

	/** The number of targets. */
	public int getCount() {
		return getTargets().size();
	}

	public TreeGroup getTarget(int index) {
		return getTargets().get(index);
	}

	private List<TreeGroup> getTargets() {
		List<TreeGroup> targets = new ArrayList<TreeGroup>();
		// Children come first and edge targets after, so getTarget(0) is the first child whenever
		// there is one.
		for (int i = 0; i < getChildCount(); i++) {
			TreeGroup child = getChild(i);
			// Nulls and duplicates are dropped: a child X that is also reached by an edge counts
			// once, giving a count of 1.
			if (!targets.contains(child)) {
				targets.add(child);
			}
		}
		for (int i = 0; i < getOutgoingCount(); i++) {
			TreeGroup target = getOutgoing(i).getTarget();
			if (target != null && !targets.contains(target)) {
				targets.add(target);
			}
		}
		return targets;
	}

	public boolean isMarked() {
		return marked;
	}

	public void setMarked(boolean marked) {
		this.marked = marked;
	}
}
