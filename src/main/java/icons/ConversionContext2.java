/*
 * Holds the per-conversion state shared by the ActivityConverter methods and FlowAnalysis: the
 * first graph node registered for each step, the tail left by each cut type 8 step, and the root's
 * start children, which are found at construction. It also splits a step's children and inputs
 * into start and non-start lists for the converter.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

class ConversionContext2 {
	/**
	 * Read directly by convert to build its id lookup, and through getNode by FlowAnalysis.
	 */
	Map nodeByElement;
	private Map tailByElement;

	/**
	 * Stays null when the root's children array is null.
	 */
	private ControlItem[] startElements;
	
	public ConversionContext2(ControlItem x) {
		this.nodeByElement = new HashMap();
		this.tailByElement = new HashMap();

		ControlItem[] elems = x.getChildren();
		if (elems != null) {
			Collection list = new ArrayList();
			for (ControlItem elem : elems) {
				if (elem.isStart()) {
					list.add(elem);
				}
			}
			
			this.startElements = (ControlItem[])list.toArray
					(new ControlItem[list.size()]);
		}
	}
	
	/**
	 * Keeps child order and expects a non-null children array from the parent.
	 */
	final ControlItem[] getNonStartChildren(ControlItem parent) {
		Collection list = new ArrayList();
		ControlItem[] children = parent.getChildren();
		for (ControlItem child : children) {
			if (!child.isStart()) {
				list.add(child);
			}
		}
		return (ControlItem[])list.toArray(new ControlItem[list.size()]);
	}
	
	/**
	 * Start children come first, in child order, then start inputs not already listed, so a step
	 * that is both child and input appears once.
	 */
	final ControlItem[] getStartInputs(ControlItem parent) {
		Collection list = new ArrayList();
		ControlItem[] children = parent.getChildren();
		for (ControlItem child : children) {
			if (child.isStart()) {
				list.add(child);
			}
		}
		
		ControlItem[] inputs = parent.getInputs();
		for (ControlItem input : inputs) {
			if (input.isStart()) {
				if (!list.contains(input)) {
					list.add(input);
				}
			}
		}
		
		return (ControlItem[])list.toArray(new ControlItem[list.size()]);
	}
	
	final ControlItem[] getStartElements() {
		return this.startElements;
	}
	
	/**
	 * First registration wins: later calls for the same step leave the stored node in place.
	 */
	public void putNode(ControlItem step, FlowNode node) {
		if (!this.nodeByElement.containsKey(step)) {
			this.nodeByElement.put(step, node);
		}
	}
	
	public FlowNode getNode(ControlItem step) {
		return (FlowNode)this.nodeByElement.get(step);
	}
	
	/**
	 * Unlike putNode, a later tail for the same step replaces the earlier one.
	 */
	public void putTail(ControlItem step, FlowTail tail) {
		this.tailByElement.put(step, tail);
	}

	/**
	 * Order follows the HashMap and is not fixed.
	 */
	public ControlItem[] getTailedElements() {
		return (ControlItem[])this.tailByElement.keySet().toArray
				(new ControlItem[this.tailByElement.keySet().size()]);
	}

	public FlowTail getTail(ControlItem step) {
		return (FlowTail)this.tailByElement.get(step);
	}
}
