/*
 * Decides whether every explored path from one step's node in the converted graph reaches a target
 * step. reaches checks a cache keyed by the from/target pair and otherwise runs searchReach, a
 * depth-first search that keeps a per-query cache of node results and the set of nodes on the
 * current path.
 */
package icons;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public class FlowAnalysis {
	private final ConversionContext2 f;
	private Map reachCache;
	
	public FlowAnalysis(ConversionContext2 f) {
		this.f = f;
		this.reachCache = new HashMap();
	}

	/**
	 * Results are cached by the pair of from and target. An unknown step or
	 * an undecided search returns false without caching.
	 */
	public boolean reaches(ControlItem target, ControlItem from) {
		// The list key compares by its elements, so equal from/target pairs share one cache entry.
		Object key = Arrays.asList(new Object[] { from, target });
		Boolean ret = (Boolean)this.reachCache.get(key);
		if (ret != null) {
			return ret.booleanValue();
		}
		
		Map cache = new HashMap();
		HashSet visiting = new HashSet();
		FlowNode fromNode = this.f.getNode(from);
		if (fromNode != null) {
			ret = this.searchReach(fromNode, target, visiting, cache);
		}
		
		if (ret != null) {
			this.reachCache.put(key, ret);
			return ret.booleanValue();
		}
		return false;
	}
	
	/**
	 * Returns TRUE when at least one successor reaches the target and none fails, FALSE as soon as
	 * a successor fails or when the node has no edges, and null when every successor was skipped
	 * or undecided. Example: a node with edges to the target's action node and to a dead end
	 * returns FALSE.
	 */
	private Boolean searchReach(FlowNode fromNode, ControlItem target, 
			Collection visiting, Map cache) {
		// A decision node made for the target step does not count as reaching it.
		if (fromNode.element == target && !"DecisionNode".equals(fromNode.type)) {
			cache.put(fromNode, Boolean.TRUE);
			return Boolean.TRUE;
		}
		
		Boolean ret = (Boolean)cache.get(fromNode);
		if (ret != null) {
			return ret;
		}
		
		visiting.add(fromNode);
		try {
			Iterator iter = fromNode.edges();
			if (!iter.hasNext()) {
				cache.put(fromNode, Boolean.FALSE);
				return Boolean.FALSE;
			}
			
			boolean hasTrue = false;
			while (iter.hasNext()) {
				FlowEdge edge = (FlowEdge)iter.next();
				FlowNode next = edge.getTarget();
				// Successors already on the current path are skipped, which cuts loops and can
				// leave a node undecided.
				if (visiting.contains(next)) {
					// skip it
				} else {
					ret = this.searchReach(next, target, visiting, cache);
					if (ret != null) {
						if (!ret.booleanValue()) {
							cache.put(fromNode, Boolean.FALSE);
							return Boolean.FALSE; 
						}
						hasTrue = true;
					}
				}
			}
			
			if (hasTrue) {
				cache.put(fromNode, Boolean.TRUE);
				return Boolean.TRUE;
			}
			return null;
		} finally {
			// Removing the node on exit keeps visiting equal to the current recursion path.
			visiting.remove(fromNode);
		}
	}
}
